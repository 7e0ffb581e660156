/*
 * Declares O00000o as an empty singleton object with no members.
 */
package kotlin

public object O00000o
