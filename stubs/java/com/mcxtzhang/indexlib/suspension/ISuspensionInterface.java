// Replacement for the SuspensionIndexBar library (com.mcxtzhang.indexlib), which no registry serves.
package com.mcxtzhang.indexlib.suspension;

/** An item that can stand under a pinned group title. */
public interface ISuspensionInterface {

    boolean isShowSuspension();

    String getSuspensionTag();
}
