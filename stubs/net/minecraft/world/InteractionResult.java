// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world;

/** PASS lets the item's own use go on; SUCCESS ends the use. */
public enum InteractionResult {
    PASS, SUCCESS
}
