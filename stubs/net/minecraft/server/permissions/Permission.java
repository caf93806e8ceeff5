// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.server.permissions;

/** Something a command source may be allowed to do. */
public interface Permission {
    /** Running commands of the given level or below. */
    record HasCommandLevel(PermissionLevel level) implements Permission {
    }
}
