// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ColumnPos;
import net.minecraft.world.phys.Vec3;

/** A column typed as two coordinates, x and z; it is not checked for being loaded. */
public class ColumnPosArgument implements ArgumentType<WorldCoordinate[]> {
    public static ColumnPosArgument columnPos() {
        return new ColumnPosArgument();
    }

    @Override
    public WorldCoordinate[] parse(StringReader reader) throws CommandSyntaxException {
        return WorldCoordinate.parse(reader, 2);
    }

    public static ColumnPos getColumnPos(CommandContext<CommandSourceStack> context, String name) {
        WorldCoordinate[] coordinates = context.getArgument(name, WorldCoordinate[].class);
        Vec3 origin = context.getSource().getPosition();
        return new ColumnPos((int) Math.floor(coordinates[0].get(origin.x)), (int) Math.floor(coordinates[1].get(origin.z)));
    }
}
