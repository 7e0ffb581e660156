/*
 * Singleton object whose toString always returns the text kotlin.Unit.
 */
package kotlin

public object O00000oO {
    override fun toString() = "kotlin.Unit"
}
