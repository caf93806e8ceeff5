// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.server.permissions;

/** A command source's level, lowest first: an operator player is GAMEMASTERS, the console OWNERS. */
public enum PermissionLevel {
    MODERATORS, GAMEMASTERS, OWNERS;

    /** A level holds every command level at or below itself. */
    public boolean hasPermission(Permission permission) {
        return permission instanceof Permission.HasCommandLevel required && compareTo(required.level()) >= 0;
    }
}
