// Stand-in for part of a crash-reporting SDK that no registry serves: a kit's description, a type only.
package io.fabric.sdk.android;

public class KitInfo {
}
