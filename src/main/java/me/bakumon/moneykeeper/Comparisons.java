package me.bakumon.moneykeeper;

public final class Comparisons {
    private Comparisons() {
    }

    /**
     * Compares two values in their natural order; null comes before any value.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return ((Comparable) a).compareTo(b);
    }
}
