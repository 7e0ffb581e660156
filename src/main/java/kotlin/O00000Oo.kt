/*
 * Declares the empty generic interface O00000Oo, with type parameter R.
 */
package kotlin

public interface O00000Oo<R>
