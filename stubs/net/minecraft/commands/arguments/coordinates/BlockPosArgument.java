// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/** A block position typed as three coordinates. */
public class BlockPosArgument implements ArgumentType<WorldCoordinate[]> {
    public static BlockPosArgument blockPos() {
        return new BlockPosArgument();
    }

    @Override
    public WorldCoordinate[] parse(StringReader reader) throws CommandSyntaxException {
        return WorldCoordinate.parse(reader, 3);
    }

    /** The position against the source, refused outside the build height or in an unloaded chunk. */
    public static BlockPos getLoadedBlockPos(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        WorldCoordinate[] coordinates = context.getArgument(name, WorldCoordinate[].class);
        Vec3 origin = context.getSource().getPosition();
        BlockPos pos = BlockPos.containing(coordinates[0].get(origin.x), coordinates[1].get(origin.y), coordinates[2].get(origin.z));
        ServerLevel level = context.getSource().getLevel();
        if (pos.getY() < level.getMinY() || pos.getY() >= level.getMinY() + level.getHeight()) {
            throw new CommandSyntaxException("That position is outside the build height");
        }
        if (!level.isLoaded(pos)) {
            throw new CommandSyntaxException("That position is not loaded");
        }
        return pos;
    }
}
