// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.network.chat.Component;

/** The lines shown under an item's name. */
public record ItemLore(List<Component> lines, List<Component> styledLines) {
}
