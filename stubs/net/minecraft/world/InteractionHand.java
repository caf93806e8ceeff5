// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world;

/** The host's player uses items with the main hand only. */
public enum InteractionHand {
    MAIN_HAND
}
