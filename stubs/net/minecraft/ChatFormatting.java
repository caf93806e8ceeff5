// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft;

/** The chat colours the mod names; the host prints plain text, so they only tag the text. */
public enum ChatFormatting {
    AQUA, BLUE, DARK_GRAY, DARK_RED, GRAY, GREEN, RED, YELLOW
}
