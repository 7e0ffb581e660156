/*
 * Package-private interface declaring no members, usable only as a type.
 */
package io.fabric.sdk.android.services.settings;

interface O00000oo {

}
