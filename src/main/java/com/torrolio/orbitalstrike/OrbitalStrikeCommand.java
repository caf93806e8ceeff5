/*
 * Registers the /ob command family on a Brigadier dispatcher and turns parsed arguments into calls
 * on OrbitalStrikeLogic, with world coordinates or the executing player, or on OrbitalItems, whose
 * stacks go into the player's inventory. Every ob root requires gamemaster permission. Three trees
 * rooted at the literal ob are registered in turn: wither-skull, slam, then main. Brigadier merges
 * the children of same-named literal nodes, so the three trees form one /ob command. Slam variants
 * reuse the ordinary execute and item paths. Direct strikes run between OrbitalStrikeLogic's begin
 * and end volley calls, and given stacks pass through OrbitalItems.applySlam.
 */
package com.torrolio.orbitalstrike;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.commands.arguments.coordinates.ColumnPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ColumnPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permission;
import net.minecraft.server.permissions.PermissionLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only static members. The one public entry point is register; every other method is a
 * private helper reached from the lambdas in the three command trees. Handlers return 1 when they
 * have run and 0 when a player-only branch was used from a non-player source, and Brigadier hands
 * that integer back as the command result. Handlers that read a block position can instead throw
 * CommandSyntaxException before doing anything, which Brigadier turns into an error message for
 * the caller.
 */
public class OrbitalStrikeCommand {

    private static final int INITIAL_RING_COUNT = 3;

    /**
     * Wraps the string as a literal chat component, so no translation lookup happens. It returns
     * the mutable type so callers can chain withStyle onto the result, as the give feedback does
     * with green.
     */
    private static MutableComponent text(String message) {
        return Component.literal(message);
    }

    /**
     * Passes false as the broadcast flag, so the feedback reaches only the command source and is
     * not echoed to other operators. The supplier form is what CommandSourceStack.sendSuccess
     * accepts. Here the supplier returns a component that is already built, so the message text is
     * computed before the call whether or not it ends up shown.
     */
    private static void sendSuccess(CommandSourceStack source, Component msg) {
        source.sendSuccess(() -> msg, false);
    }
    /**
     * Resolves a block-position argument against the source's position and level through
     * getLoadedBlockPos. That call throws CommandSyntaxException when the position lies in an
     * unloaded chunk or outside the world's height limits. The exception propagates out of every
     * handler that calls this helper before its strike or give loop, so a rejected position
     * produces neither a strike nor any items.
     */
    private static BlockPos getBlockPosArg(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        return BlockPosArgument.getLoadedBlockPos(ctx, name);
    }

    /**
     * Hands the stack to the player's inventory. The boolean result of add is discarded, so each
     * caller sends its success message without knowing whether the whole stack fitted.
     */
    private static void addToInventory(ServerPlayer player, ItemStack stack) {
        player.getInventory().add(stack);
    }

    /**
     * Reads the pos argument and fires the wither-skull cannon at its block coordinates with the
     * given skull count; the bare pos form passes 200. The fixed 20 after the count is the same
     * value executeGiveWitherSkull passes to createWitherSkullShot, so a cannon fired from a rod
     * and one fired from this command receive matching settings.
     */
    private static int executeWitherSkull(CommandContext<CommandSourceStack> ctx, int skullCount) throws CommandSyntaxException {
        // The level comes from the command source rather than from a player. Under execute in, the
        // strike therefore happens in that dimension, and a console source can use this branch as
        // well.
        ServerLevel level = ctx.getSource().getLevel();
        BlockPos pos = getBlockPosArg(ctx, "pos");
        OrbitalStrikeLogic.summonWitherSkullCannon(level, pos.getX(), pos.getY(), pos.getZ(), skullCount, 20);
        return 1;
    }

    /**
     * Gives amount separate wither-skull cannon stacks. Each stack is built afresh by OrbitalItems
     * with the requested skull count and the same fixed 20 used by the direct command. In this
     * tree the amount argument has only a lower bound of 1, while the main give branches cap it at
     * 64. A non-player source gets getPlayer's failure message and a result of 0 before any stack
     * is made.
     */
    private static int executeGiveWitherSkull(CommandContext<CommandSourceStack> ctx, int amount, int skullCount, boolean infinity) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) return 0;
        // Each iteration creates its own ItemStack instead of one stack with a larger count, so
        // the inventory receives amount separate additions. For amount 3 the loop calls
        // createWitherSkullShot and addToInventory three times.
        for (int i = 0; i < amount; i++) {
            addToInventory(player, OrbitalItems.createWitherSkullShot(skullCount, 20, infinity));
        }
        sendSuccess(ctx.getSource(), text("Gave " + amount + "x Wither Skull Cannon").withStyle(ChatFormatting.GREEN));
        return 1;
    }

    /**
     * Registers an ob root that carries only the wither_skull strike and the give wither_skull
     * branch. It runs first inside register, so its ob and give nodes already exist when the slam
     * and main trees are registered. Brigadier merges same-named literal children, so the later
     * give branches end up beside give wither_skull instead of replacing it.
     */
    private static void registerWitherSkullCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The paths are ob wither_skull <pos> [count] and ob give wither_skull <amount> [count]
        // [true|false]. Omitting count uses 200 skulls. The trailing literal sets the infinity
        // flag, and leaving it off means false. For example, ob give wither_skull 2 50 true gives
        // two cannon stacks of 50 skulls each with infinity set.
        dispatcher.register(Commands.literal("ob")
                .requires(source -> source.permissions().hasPermission(new Permission.HasCommandLevel(PermissionLevel.GAMEMASTERS)))
                .then(Commands.literal("wither_skull")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeWitherSkull(ctx, 200))
                                .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeWitherSkull(ctx, IntegerArgumentType.getInteger(ctx, "count"))))))
                .then(Commands.literal("give")
                        .then(Commands.literal("wither_skull")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeGiveWitherSkull(ctx, IntegerArgumentType.getInteger(ctx, "amount"), 200, false))
                                        .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveWitherSkull(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "count"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveWitherSkull(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "count"), true)))
                                                .then(Commands.literal("false")
                                                        .executes(ctx -> executeGiveWitherSkull(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "count"), false))))))));
    }

    /**
     * Returns the executing entity as a ServerPlayer. When the command came from the console, a
     * command block or a non-player entity, it sends a failure message to the source and returns
     * null instead. Player-only handlers treat null as the signal to return 0 at once. The failure
     * message is already sent here, so those handlers send none of their own.
     */
    private static ServerPlayer getPlayer(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack source = ctx.getSource();
        // getEntity is called twice. The instanceof test guards the cast, and a null entity fails
        // the test just as a non-player one does, so both cases reach the failure branch.
        if (source.getEntity() instanceof ServerPlayer) {
            return (ServerPlayer) source.getEntity();
        }
        source.sendFailure(Component.literal("This command can only be used by a player"));
        return null;
    }

    /**
     * Adds every /ob branch to the dispatcher. In the main give branches, amount runs from 1 to 64
     * and each given item is a separate stack. An optional trailing literal true or false sets the
     * infinity flag passed to OrbitalItems, and leaving it off means false. Brigadier prefers a
     * matching literal child over an argument. In give text and give text_stab, a first word of
     * exactly true or false is therefore consumed as the flag and the rest becomes the content.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The wither_skull tree goes in first. Its ob root and give node become the existing nodes
        // that the slam and main trees are merged into, and those nodes keep the requirement set
        // when they were created.
        registerWitherSkullCommands(dispatcher);
        // The slam tree is registered before the main tree and shares nodes with it, such as nuke
        // <pos> and give nuke <amount> <rings>. The slam tree leaves those shared nodes without an
        // executes, and merging keeps the command that the main tree attaches afterwards. As a
        // result both ob nuke <pos> and ob nuke <pos> slam run.
        registerSlamCommands(dispatcher);
        // Direct strikes take a pos, or a column for stab, plus optional numbers whose defaults
        // appear in each bare-pos executes. Nuke defaults to 10 rings and mode 0, compressed_nuke
        // to size 3, ring to inner 5 and outer 15, scatter to radius 20 with 8 clusters, grid to
        // size 20 with spacing 4, and cluster to 5, 30 and 2. The mode integer follows the
        // literal: 0 for none, 1 for inward, 2 for outward. Wolves, golems, wither and stasis_aim
        // act on the executing player without a pos.
        dispatcher.register(Commands.literal("ob")
                .requires(source -> source.permissions().hasPermission(new Permission.HasCommandLevel(PermissionLevel.GAMEMASTERS)))
                .then(Commands.literal("nuke")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeNuke(ctx, 10, 0))
                                .then(Commands.argument("rings", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeNuke(ctx, IntegerArgumentType.getInteger(ctx, "rings"), 0))
                                        .then(Commands.literal("inward")
                                                .executes(ctx -> executeNuke(ctx, IntegerArgumentType.getInteger(ctx, "rings"), 1)))
                                        .then(Commands.literal("outward")
                                                .executes(ctx -> executeNuke(ctx, IntegerArgumentType.getInteger(ctx, "rings"), 2))))))

                .then(Commands.literal("stab")
                        .then(Commands.argument("pos", ColumnPosArgument.columnPos())
                                .executes(OrbitalStrikeCommand::executeStab)))

                .then(Commands.literal("wolves")
                        .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                .executes(OrbitalStrikeCommand::executeWolves)))

                .then(Commands.literal("stasis")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(OrbitalStrikeCommand::executeStasisCommand)))
                .then(Commands.literal("stasis_aim")
                        .executes(OrbitalStrikeCommand::executeStasisAim))

                .then(Commands.literal("compressed_nuke")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeCompressedNuke(ctx, 3, 0))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "size"), 0))
                                        .then(Commands.literal("inward")
                                                .executes(ctx -> executeCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "size"), 1)))
                                        .then(Commands.literal("outward")
                                                .executes(ctx -> executeCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "size"), 2))))))

                .then(Commands.literal("cross")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeTntShot(ctx, "cross", 10))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeTntShot(ctx, "cross", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("x_shot")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeTntShot(ctx, "x_shot", 15))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeTntShot(ctx, "x_shot", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("ring")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeTntShot2(ctx, "ring", 5, 15))
                                .then(Commands.argument("inner", IntegerArgumentType.integer(1))
                                        .then(Commands.argument("outer", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeTntShot2(ctx, "ring", IntegerArgumentType.getInteger(ctx, "inner"), IntegerArgumentType.getInteger(ctx, "outer")))))))
                .then(Commands.literal("line")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeTntShot(ctx, "line", 20))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeTntShot(ctx, "line", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("hexagon")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeTntShot(ctx, "hexagon", 15))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeTntShot(ctx, "hexagon", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("pentagon")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeTntShot(ctx, "pentagon", 15))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeTntShot(ctx, "pentagon", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("star")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeTntShot(ctx, "star", 15))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeTntShot(ctx, "star", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("star_of_david")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeTntShot(ctx, "star_of_david", 15))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeTntShot(ctx, "star_of_david", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("heart")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeTntShot(ctx, "heart", 10))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeTntShot(ctx, "heart", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("scatter")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeTntShot2(ctx, "scatter", 20, 8))
                                .then(Commands.argument("radius", IntegerArgumentType.integer(1))
                                        .then(Commands.argument("clusters", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeTntShot2(ctx, "scatter", IntegerArgumentType.getInteger(ctx, "radius"), IntegerArgumentType.getInteger(ctx, "clusters")))))))
                .then(Commands.literal("grid")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeTntShot2(ctx, "grid", 20, 4))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .then(Commands.argument("spacing", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeTntShot2(ctx, "grid", IntegerArgumentType.getInteger(ctx, "size"), IntegerArgumentType.getInteger(ctx, "spacing")))))))
                .then(Commands.literal("text")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.argument("size", IntegerArgumentType.integer(1, 10))
                                        .then(Commands.argument("content", StringArgumentType.greedyString())
                                                .executes(OrbitalStrikeCommand::executeText)))))

                .then(Commands.literal("golems")
                        .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                .executes(OrbitalStrikeCommand::executeGolems)))
                .then(Commands.literal("wither")
                        .executes(OrbitalStrikeCommand::executeWither))

                .then(Commands.literal("cluster")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeCluster(ctx, 5, 30, 2))
                                .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                        .then(Commands.argument("radius", IntegerArgumentType.integer(1))
                                                .then(Commands.argument("rings", IntegerArgumentType.integer(1))
                                                        .executes(ctx -> executeCluster(ctx, IntegerArgumentType.getInteger(ctx, "count"), IntegerArgumentType.getInteger(ctx, "radius"), IntegerArgumentType.getInteger(ctx, "rings"))))))))

                .then(Commands.literal("circle_stab")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeShapeStab(ctx, "circle_stab", 3))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeShapeStab(ctx, "circle_stab", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("cross_stab")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeShapeStab(ctx, "cross_stab", 10))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeShapeStab(ctx, "cross_stab", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("x_stab")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeShapeStab(ctx, "x_stab", 15))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeShapeStab(ctx, "x_stab", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("ring_stab")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeShapeStab(ctx, "ring_stab", 15))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeShapeStab(ctx, "ring_stab", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("trench_stab")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeTrenchStab(ctx, 20))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeTrenchStab(ctx, IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("hexagon_stab")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeShapeStab(ctx, "hexagon_stab", 15))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeShapeStab(ctx, "hexagon_stab", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("pentagon_stab")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeShapeStab(ctx, "pentagon_stab", 15))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeShapeStab(ctx, "pentagon_stab", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("star_stab")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeShapeStab(ctx, "star_stab", 15))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeShapeStab(ctx, "star_stab", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("star_of_david_stab")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeShapeStab(ctx, "star_of_david_stab", 15))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeShapeStab(ctx, "star_of_david_stab", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("heart_stab")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeShapeStab(ctx, "heart_stab", 10))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeShapeStab(ctx, "heart_stab", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("grid_stab")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeShapeStab(ctx, "grid_stab", 20))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeShapeStab(ctx, "grid_stab", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("scatter_stab")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> executeShapeStab(ctx, "scatter_stab", 20))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .executes(ctx -> executeShapeStab(ctx, "scatter_stab", IntegerArgumentType.getInteger(ctx, "size"))))))
                .then(Commands.literal("text_stab")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.argument("size", IntegerArgumentType.integer(1, 10))
                                        .then(Commands.argument("content", StringArgumentType.greedyString())
                                                .executes(OrbitalStrikeCommand::executeTextStab)))))

                .then(Commands.literal("help")
                        .executes(OrbitalStrikeCommand::executeHelp))

                .then(Commands.literal("give")
                        .then(Commands.literal("stab")
                                .executes(ctx -> executeGive(ctx, "stab", 1, 0, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .executes(ctx -> executeGive(ctx, "stab", IntegerArgumentType.getInteger(ctx, "amount"), 0, false))
                                        .then(Commands.literal("true")
                                                .executes(ctx -> executeGive(ctx, "stab", IntegerArgumentType.getInteger(ctx, "amount"), 0, true)))
                                        .then(Commands.literal("false")
                                                .executes(ctx -> executeGive(ctx, "stab", IntegerArgumentType.getInteger(ctx, "amount"), 0, false)))))
                        .then(Commands.literal("nuke")
                                .executes(ctx -> executeGiveNuke(ctx, 1, 10, 0, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .executes(ctx -> executeGiveNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), 10, 0, false))
                                        .then(Commands.argument("rings", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "rings"), 0, false))
                                                .then(Commands.literal("inward")
                                                        .executes(ctx -> executeGiveNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "rings"), 1, false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "rings"), 1, true))))
                                                .then(Commands.literal("outward")
                                                        .executes(ctx -> executeGiveNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "rings"), 2, false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "rings"), 2, true))))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "rings"), 0, true)))
                                                .then(Commands.literal("false")
                                                        .executes(ctx -> executeGiveNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "rings"), 0, false))))))
                        .then(Commands.literal("wolf")
                                .executes(ctx -> executeGive(ctx, "wolf", 1, 10, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .executes(ctx -> executeGive(ctx, "wolf", IntegerArgumentType.getInteger(ctx, "amount"), 10, false))
                                        .then(Commands.argument("wolfCount", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGive(ctx, "wolf", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "wolfCount"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGive(ctx, "wolf", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "wolfCount"), true)))
                                                .then(Commands.literal("false")
                                                        .executes(ctx -> executeGive(ctx, "wolf", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "wolfCount"), false))))))
                        .then(Commands.literal("stasis")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                                .executes(ctx -> executeGiveStasis(ctx, IntegerArgumentType.getInteger(ctx, "amount"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveStasis(ctx, IntegerArgumentType.getInteger(ctx, "amount"), true)))
                                                .then(Commands.literal("false")
                                                        .executes(ctx -> executeGiveStasis(ctx, IntegerArgumentType.getInteger(ctx, "amount"), false))))))
                        .then(Commands.literal("stasis_aim")
                                .executes(ctx -> executeGive(ctx, "stasis_aim", 1, 0, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .executes(ctx -> executeGive(ctx, "stasis_aim", IntegerArgumentType.getInteger(ctx, "amount"), 0, false))
                                        .then(Commands.literal("true")
                                                .executes(ctx -> executeGive(ctx, "stasis_aim", IntegerArgumentType.getInteger(ctx, "amount"), 0, true)))
                                        .then(Commands.literal("false")
                                                .executes(ctx -> executeGive(ctx, "stasis_aim", IntegerArgumentType.getInteger(ctx, "amount"), 0, false)))))
                        .then(Commands.literal("railgun")
                                .executes(ctx -> executeGiveRailgun(ctx, 1, 64, 3.0, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .executes(ctx -> executeGiveRailgun(ctx, IntegerArgumentType.getInteger(ctx, "amount"), 64, 3.0, false))
                                        .then(Commands.argument("arrowCount", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveRailgun(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "arrowCount"), 3.0, false))
                                                .then(Commands.argument("spreadRadius", IntegerArgumentType.integer(1))
                                                        .executes(ctx -> executeGiveRailgun(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "arrowCount"), IntegerArgumentType.getInteger(ctx, "spreadRadius"), false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveRailgun(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "arrowCount"), IntegerArgumentType.getInteger(ctx, "spreadRadius"), true)))
                                                        .then(Commands.literal("false")
                                                                .executes(ctx -> executeGiveRailgun(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "arrowCount"), IntegerArgumentType.getInteger(ctx, "spreadRadius"), false)))))))
                        .then(Commands.literal("compressed_nuke")
                                .executes(ctx -> executeGiveCompressedNuke(ctx, 1, 3, 0, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .executes(ctx -> executeGiveCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), 3, 0, false))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), 0, false))
                                                .then(Commands.literal("inward")
                                                        .executes(ctx -> executeGiveCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), 1, false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), 1, true))))
                                                .then(Commands.literal("outward")
                                                        .executes(ctx -> executeGiveCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), 2, false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), 2, true))))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), 0, true)))
                                                .then(Commands.literal("false")
                                                        .executes(ctx -> executeGiveCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), 0, false))))))
                        .then(Commands.literal("cross")
                                .executes(ctx -> executeGiveSimple(ctx, "cross", 1, 10, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .executes(ctx -> executeGiveSimple(ctx, "cross", IntegerArgumentType.getInteger(ctx, "amount"), 10, false))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveSimple(ctx, "cross", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveSimple(ctx, "cross", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true)))
                                                .then(Commands.literal("false")
                                                        .executes(ctx -> executeGiveSimple(ctx, "cross", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))))))
                        .then(Commands.literal("x_shot")
                                .executes(ctx -> executeGiveSimple(ctx, "x_shot", 1, 15, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveSimple(ctx, "x_shot", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveSimple(ctx, "x_shot", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("ring")
                                .executes(ctx -> executeGiveSimple(ctx, "ring", 1, 15, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveSimple(ctx, "ring", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveSimple(ctx, "ring", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("line")
                                .executes(ctx -> executeGiveSimple(ctx, "line", 1, 20, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveSimple(ctx, "line", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveSimple(ctx, "line", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("hexagon")
                                .executes(ctx -> executeGiveSimple(ctx, "hexagon", 1, 15, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveSimple(ctx, "hexagon", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveSimple(ctx, "hexagon", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("pentagon")
                                .executes(ctx -> executeGiveSimple(ctx, "pentagon", 1, 15, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveSimple(ctx, "pentagon", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveSimple(ctx, "pentagon", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("star")
                                .executes(ctx -> executeGiveSimple(ctx, "star", 1, 15, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveSimple(ctx, "star", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveSimple(ctx, "star", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("star_of_david")
                                .executes(ctx -> executeGiveSimple(ctx, "star_of_david", 1, 15, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveSimple(ctx, "star_of_david", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveSimple(ctx, "star_of_david", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("heart")
                                .executes(ctx -> executeGiveSimple(ctx, "heart", 1, 10, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveSimple(ctx, "heart", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveSimple(ctx, "heart", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("scatter")
                                .executes(ctx -> executeGiveSimple(ctx, "scatter", 1, 20, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveSimple(ctx, "scatter", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveSimple(ctx, "scatter", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("grid")
                                .executes(ctx -> executeGiveSimple(ctx, "grid", 1, 20, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveSimple(ctx, "grid", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveSimple(ctx, "grid", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("text")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1, 10))
                                                .then(Commands.literal("true")
                                                        .then(Commands.argument("content", StringArgumentType.greedyString())
                                                                .executes(ctx -> executeGiveText(ctx, true))))
                                                .then(Commands.literal("false")
                                                        .then(Commands.argument("content", StringArgumentType.greedyString())
                                                                .executes(ctx -> executeGiveText(ctx, false))))
                                                .then(Commands.argument("content", StringArgumentType.greedyString())
                                                        .executes(ctx -> executeGiveText(ctx, false))))))
                        .then(Commands.literal("golem")
                                .executes(ctx -> executeGiveSimple(ctx, "golem", 1, 5, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveSimple(ctx, "golem", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "count"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveSimple(ctx, "golem", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "count"), true))))))
                        .then(Commands.literal("wither")
                                .executes(ctx -> executeGive(ctx, "wither", 1, 0, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .executes(ctx -> executeGive(ctx, "wither", IntegerArgumentType.getInteger(ctx, "amount"), 0, false))
                                        .then(Commands.literal("true")
                                                .executes(ctx -> executeGive(ctx, "wither", IntegerArgumentType.getInteger(ctx, "amount"), 0, true)))))
                        .then(Commands.literal("cluster")
                                .executes(ctx -> executeGiveCluster(ctx, 1, 5, 30, 2, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                                .then(Commands.argument("radius", IntegerArgumentType.integer(1))
                                                        .then(Commands.argument("rings", IntegerArgumentType.integer(1))
                                                                .executes(ctx -> executeGiveCluster(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "count"), IntegerArgumentType.getInteger(ctx, "radius"), IntegerArgumentType.getInteger(ctx, "rings"), false))
                                                                .then(Commands.literal("true")
                                                                        .executes(ctx -> executeGiveCluster(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "count"), IntegerArgumentType.getInteger(ctx, "radius"), IntegerArgumentType.getInteger(ctx, "rings"), true))))))))

                        .then(Commands.literal("circle_stab")
                                .executes(ctx -> executeGiveStab(ctx, "circle_stab", 1, 3, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveStab(ctx, "circle_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveStab(ctx, "circle_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("cross_stab")
                                .executes(ctx -> executeGiveStab(ctx, "cross_stab", 1, 10, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveStab(ctx, "cross_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveStab(ctx, "cross_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("x_stab")
                                .executes(ctx -> executeGiveStab(ctx, "x_stab", 1, 15, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveStab(ctx, "x_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveStab(ctx, "x_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("ring_stab")
                                .executes(ctx -> executeGiveStab(ctx, "ring_stab", 1, 15, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveStab(ctx, "ring_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveStab(ctx, "ring_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("trench_stab")
                                .executes(ctx -> executeGiveStab(ctx, "trench_stab", 1, 20, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveStab(ctx, "trench_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveStab(ctx, "trench_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("hexagon_stab")
                                .executes(ctx -> executeGiveStab(ctx, "hexagon_stab", 1, 15, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveStab(ctx, "hexagon_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveStab(ctx, "hexagon_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("pentagon_stab")
                                .executes(ctx -> executeGiveStab(ctx, "pentagon_stab", 1, 15, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveStab(ctx, "pentagon_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveStab(ctx, "pentagon_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("star_stab")
                                .executes(ctx -> executeGiveStab(ctx, "star_stab", 1, 15, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveStab(ctx, "star_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveStab(ctx, "star_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("star_of_david_stab")
                                .executes(ctx -> executeGiveStab(ctx, "star_of_david_stab", 1, 15, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveStab(ctx, "star_of_david_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveStab(ctx, "star_of_david_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("heart_stab")
                                .executes(ctx -> executeGiveStab(ctx, "heart_stab", 1, 10, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveStab(ctx, "heart_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveStab(ctx, "heart_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("grid_stab")
                                .executes(ctx -> executeGiveStab(ctx, "grid_stab", 1, 20, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveStab(ctx, "grid_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveStab(ctx, "grid_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("scatter_stab")
                                .executes(ctx -> executeGiveStab(ctx, "scatter_stab", 1, 20, false))
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .executes(ctx -> executeGiveStab(ctx, "scatter_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                .then(Commands.literal("true")
                                                        .executes(ctx -> executeGiveStab(ctx, "scatter_stab", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true))))))
                        .then(Commands.literal("text_stab")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1, 10))
                                                .then(Commands.literal("true")
                                                        .then(Commands.argument("content", StringArgumentType.greedyString())
                                                                .executes(ctx -> executeGiveTextStab(ctx, true))))
                                                .then(Commands.literal("false")
                                                        .then(Commands.argument("content", StringArgumentType.greedyString())
                                                                .executes(ctx -> executeGiveTextStab(ctx, false))))
                                                .then(Commands.argument("content", StringArgumentType.greedyString())
                                                        .executes(ctx -> executeGiveTextStab(ctx, false))))))));
    }

    /**
     * Runs summonNuke at the block coordinates of pos with the given ring count and mode. Mode
     * comes from the tree as 0 (no literal), 1 (inward) or 2 (outward). The plain and slam
     * branches both call this method, and the slam ones only wrap it in slamShot, so any change
     * here affects both.
     */
    private static int executeNuke(CommandContext<CommandSourceStack> ctx, int rings, int mode) throws CommandSyntaxException {
        ServerLevel level = ctx.getSource().getLevel();
        BlockPos pos = getBlockPosArg(ctx, "pos");
        // Mode is forwarded unchanged, so summonNuke receives the same 0, 1, 2 encoding that
        // executeGiveNuke uses to index its label array.
        OrbitalStrikeLogic.summonNuke(level, pos.getX(), pos.getY(), pos.getZ(), rings, mode);
        return 1;
    }

    /**
     * Same shape as executeNuke, but calls summonCompressedNuke. The tree's size argument, 3 by
     * default, arrives here as rings. For example, ob compressed_nuke ~ ~ ~ 4 outward arrives as
     * rings 4 and mode 2.
     */
    private static int executeCompressedNuke(CommandContext<CommandSourceStack> ctx, int rings, int mode) throws CommandSyntaxException {
        ServerLevel level = ctx.getSource().getLevel();
        BlockPos pos = getBlockPosArg(ctx, "pos");
        OrbitalStrikeLogic.summonCompressedNuke(level, pos.getX(), pos.getY(), pos.getZ(), rings, mode);
        return 1;
    }

    /**
     * Uses a column position, so only x and z are parsed and the command gives the stab no height.
     * ColumnPosArgument.getColumnPos does not check that the column is loaded, unlike the
     * block-position helper the other strikes use, so this handler declares no
     * CommandSyntaxException.
     */
    private static int executeStab(CommandContext<CommandSourceStack> ctx) {
        ServerLevel level = ctx.getSource().getLevel();
        ColumnPos pos = ColumnPosArgument.getColumnPos(ctx, "pos");
        OrbitalStrikeLogic.summonStab(level, pos.x(), pos.z());
        return 1;
    }

    /**
     * Player-only: summonWolves receives the executing player and the count. The console therefore
     * gets the failure message and result 0. Count is read only after the player check, and its
     * argument node guarantees a value of at least 1 with no upper bound.
     */
    private static int executeWolves(CommandContext<CommandSourceStack> ctx) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) {
            return 0;
        }
        int count = IntegerArgumentType.getInteger(ctx, "count");
        OrbitalStrikeLogic.summonWolves(player, count);
        return 1;
    }

    /**
     * Teleports the executing player to the block coordinates of pos through
     * OrbitalStrikeLogic.teleportStasis. The player check runs before the position is resolved, so
     * a console caller sees the player-only message even when pos would also have failed to load.
     */
    private static int executeStasisCommand(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) {
            return 0;
        }
        BlockPos pos = getBlockPosArg(ctx, "pos");
        OrbitalStrikeLogic.teleportStasis(player, pos.getX(), pos.getY(), pos.getZ());
        return 1;
    }

    /**
     * Finds the block the player is looking at by ray-casting from the eyes along the view vector,
     * then teleports the player onto it. The ray length follows the server's configured view
     * distance, so the reachable range changes with that setting rather than being a fixed number
     * of blocks.
     */
    private static int executeStasisAim(CommandContext<CommandSourceStack> ctx) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) return 0;

        // The ray is cast in the player's own level, not the source's level; the two differ only
        // when the command runs through execute in.
        ServerLevel level = player.level();
        // A partial tick of 1.0 takes the player's current eye position and look direction,
        // without blending in the previous tick's values.
        Vec3 eyePos = player.getEyePosition(1.0f);
        Vec3 lookDir = player.getViewVector(1.0f);
        // View distance is counted in chunks, and multiplying by 16 converts it to blocks. A view
        // distance of 10 gives a ray of 160 blocks.
        int viewDistance = level.getServer().getPlayerList().getViewDistance() * 16;
        // The end point is the eye position plus the look vector scaled to that length.
        // getViewVector returns a unit vector, so the ray is exactly viewDistance blocks long.
        Vec3 raycastEnd = eyePos.add(lookDir.scale(viewDistance));

        // OUTLINE tests each block's outline shape. Fluid.NONE lets the ray pass through water and
        // lava, so aiming at a lake reaches the block beneath the surface. Passing the player
        // supplies the entity context used for the shape lookup.
        BlockHitResult hitResult = level.clip(new ClipContext(
                eyePos, raycastEnd,
                ClipContext.Block.OUTLINE,
                ClipContext.Fluid.NONE,
                player
        ));

        // One block above the struck block puts the player on top of it, not inside it, as the
        // stasis_aim rod does.
        int x = hitResult.getBlockPos().getX();
        int y = hitResult.getBlockPos().getY();
        int z = hitResult.getBlockPos().getZ();
        // The hit type is never checked. When nothing is struck within range, vanilla clip returns
        // a miss result whose block position is the block containing the ray's end point, so the
        // teleport goes one block above that point.
        OrbitalStrikeLogic.teleportStasis(player, x, y + 1, z);
        return 1;
    }

    /**
     * Dispatches strikes that take a single size value, chosen by the type string the tree passes
     * in. Each case calls the matching OrbitalStrikeLogic method with the block coordinates of pos
     * and the size. There is no default branch, so a type not listed here does nothing and still
     * returns 1. A new shape added to the tree needs its own case here as well.
     */
    private static int executeTntShot(CommandContext<CommandSourceStack> ctx, String type, int size) throws CommandSyntaxException {
        ServerLevel level = ctx.getSource().getLevel();
        BlockPos pos = getBlockPosArg(ctx, "pos");
        int x = pos.getX(), y = pos.getY(), z = pos.getZ();
        // A string switch compares with equals. The type strings come only from the lambdas in the
        // command trees, so they must match these labels character for character.
        switch (type) {
            // Cross passes a fixed 1 as its extra argument. createCrossShot and the cross_stab
            // offsets receive the same 1, so the command, the rod and the stab all build the cross
            // with matching parameters.
            case "cross" -> OrbitalStrikeLogic.summonCross(level, x, y, z, size, 1);
            case "x_shot" -> OrbitalStrikeLogic.summonXShot(level, x, y, z, size);
            // Line passes a fixed 0.0 as its last argument, while trench_stab hands
            // TntShapeUtil.line the player's yaw in radians. The direct line strike therefore
            // takes no direction from the caller.
            case "line" -> OrbitalStrikeLogic.summonLine(level, x, y, z, size, 0.0);
            case "hexagon" -> OrbitalStrikeLogic.summonHexagon(level, x, y, z, size);
            case "pentagon" -> OrbitalStrikeLogic.summonPentagon(level, x, y, z, size);
            case "star" -> OrbitalStrikeLogic.summonStar(level, x, y, z, size);
            case "star_of_david" -> OrbitalStrikeLogic.summonStarOfDavid(level, x, y, z, size);
            case "heart" -> OrbitalStrikeLogic.summonHeart(level, x, y, z, size);
        }
        return 1;
    }

    /**
     * Handles shapes with two parameters, forwarded in tree order: ring takes inner then outer
     * radius, scatter takes radius then cluster count, and grid takes size then spacing. The
     * bare-pos defaults are 5 and 15, 20 and 8, and 20 and 4. As in executeTntShot there is no
     * default case, so an unlisted type returns 1 without a strike.
     */
    private static int executeTntShot2(CommandContext<CommandSourceStack> ctx, String type, int first, int second) throws CommandSyntaxException {
        ServerLevel level = ctx.getSource().getLevel();
        BlockPos pos = getBlockPosArg(ctx, "pos");
        int x = pos.getX(), y = pos.getY(), z = pos.getZ();
        switch (type) {
            // Ring receives first and second as inner and outer radius in that order. For example,
            // ob ring ~ ~ ~ 3 12 gives inner 3 and outer 12.
            case "ring" -> OrbitalStrikeLogic.summonRing(level, x, y, z, first, second);
            case "scatter" -> OrbitalStrikeLogic.summonScatter(level, x, y, z, first, second);
            case "grid" -> OrbitalStrikeLogic.summonGrid(level, x, y, z, first, second);
        }
        return 1;
    }

    /**
     * Reads size and the greedy content, then hands both to summonText at the block coordinates of
     * pos. The argument node limits size to 1 through 10. The greedy content takes the rest of the
     * input, spaces included.
     */
    private static int executeText(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerLevel level = ctx.getSource().getLevel();
        BlockPos pos = getBlockPosArg(ctx, "pos");
        int size = IntegerArgumentType.getInteger(ctx, "size");
        String content = StringArgumentType.getString(ctx, "content");
        // Text longer than 16 characters is cut to its first 16. For example, HELLO WORLD FROM
        // ORBIT has 22 characters and becomes HELLO WORLD FROM. Every text path in this class
        // applies the same limit, so commands, rods and stabs all accept the same maximum.
        if (content.length() > 16) {
            content = content.substring(0, 16);
        }
        OrbitalStrikeLogic.summonText(level, pos.getX(), pos.getY(), pos.getZ(), content, size);
        return 1;
    }

    /**
     * Player-only like executeWolves. This branch has no pos argument, so besides the count the
     * executing player is the only thing summonGolems receives.
     */
    private static int executeGolems(CommandContext<CommandSourceStack> ctx) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) {
            return 0;
        }
        int count = IntegerArgumentType.getInteger(ctx, "count");
        OrbitalStrikeLogic.summonGolems(player, count);
        return 1;
    }

    /**
     * Takes no arguments. The executing player is the only input summonWither receives, and a
     * non-player source stops at the player check with result 0.
     */
    private static int executeWither(CommandContext<CommandSourceStack> ctx) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) {
            return 0;
        }
        OrbitalStrikeLogic.summonWither(player);
        return 1;
    }

    /**
     * Maps a stab type to a list of double arrays from TntShapeUtil, which executeShapeStab passes
     * with the target x and z to summonPatternStab. trench_stab and text_stab have no case: they
     * need the player's yaw or the text content, which this signature does not carry. Both fall
     * through to the null default.
     */
    private static List<double[]> getStabOffsets(String type, int size) {
        return switch (type) {
            // circle_stab reuses the compressed-nuke offsets with size as their parameter. The
            // give path records the same size under RINGS_KEY for this type.
            case "circle_stab" -> TntShapeUtil.compressedNuke(size);
            case "cross_stab" -> TntShapeUtil.cross(size, 1);
            case "x_stab" -> TntShapeUtil.xShape(size);
            // ring_stab derives its inner radius as size / 3 with integer division. Size 15 gives
            // a ring from 5 to 15, size 10 gives 3 to 10, and sizes 1 and 2 give an inner radius
            // of 0.
            case "ring_stab" -> TntShapeUtil.ring(size / 3, size);
            case "hexagon_stab" -> TntShapeUtil.hexagon(size);
            case "pentagon_stab" -> TntShapeUtil.pentagon(size);
            case "star_stab" -> TntShapeUtil.star(size);
            case "star_of_david_stab" -> TntShapeUtil.starOfDavid(size);
            case "heart_stab" -> TntShapeUtil.heart(size);
            // grid_stab and scatter_stab fix their second parameter at 4 and 8. These match the
            // spacing and cluster defaults of the direct grid and scatter commands, so size is the
            // only value a stab user can change.
            case "grid_stab" -> TntShapeUtil.grid(size, 4);
            case "scatter_stab" -> TntShapeUtil.scatter(size, 8);
            // Null marks an unmapped type, and executeShapeStab checks for it. Every type the tree
            // routes to executeShapeStab has a case above, so this default is reached only by a
            // type string that has no case.
            default -> null;
        };
    }

    /**
     * Produces the name used on stab rods and in their feedback. The first lore line lowercases
     * it, so Star of David Stab becomes Sky-to-bedrock star of david stab. A type not listed comes
     * back unchanged as its raw id.
     */
    private static String getStabDisplayName(String type) {
        return switch (type) {
            case "circle_stab" -> "Circle Stab";
            case "cross_stab" -> "Cross Stab";
            case "x_stab" -> "X Stab";
            case "ring_stab" -> "Ring Stab";
            case "trench_stab" -> "Trench Stab";
            case "hexagon_stab" -> "Hexagon Stab";
            case "pentagon_stab" -> "Pentagon Stab";
            case "star_stab" -> "Star Stab";
            case "star_of_david_stab" -> "Star of David Stab";
            case "heart_stab" -> "Heart Stab";
            case "grid_stab" -> "Grid Stab";
            case "scatter_stab" -> "Scatter Stab";
            case "text_stab" -> "Text Stab";
            default -> type;
        };
    }

    /**
     * Picks the OrbitalType recorded on a stab rod. Each shaped stab maps to the type of the
     * non-stab shot with the same shape, except that circle_stab maps to NUKE and trench_stab to
     * LINE. Types with no case fall back to STAB.
     */
    private static OrbitalItems.OrbitalType getStabBaseType(String type) {
        return switch (type) {
            case "circle_stab" -> OrbitalItems.OrbitalType.NUKE;
            case "cross_stab" -> OrbitalItems.OrbitalType.CROSS;
            case "x_stab" -> OrbitalItems.OrbitalType.X_SHOT;
            case "ring_stab" -> OrbitalItems.OrbitalType.RING;
            case "trench_stab" -> OrbitalItems.OrbitalType.LINE;
            case "hexagon_stab" -> OrbitalItems.OrbitalType.HEXAGON;
            case "pentagon_stab" -> OrbitalItems.OrbitalType.PENTAGON;
            case "star_stab" -> OrbitalItems.OrbitalType.STAR;
            case "star_of_david_stab" -> OrbitalItems.OrbitalType.STAR_OF_DAVID;
            case "heart_stab" -> OrbitalItems.OrbitalType.HEART;
            case "grid_stab" -> OrbitalItems.OrbitalType.GRID;
            case "scatter_stab" -> OrbitalItems.OrbitalType.SCATTER;
            case "text_stab" -> OrbitalItems.OrbitalType.TEXT;
            default -> OrbitalItems.OrbitalType.STAB;
        };
    }

    /**
     * Fires a shaped stab at pos using the offsets from getStabOffsets. summonPatternStab receives
     * only x and z, so the y coordinate of pos is parsed and load-checked but not passed on.
     */
    private static int executeShapeStab(CommandContext<CommandSourceStack> ctx, String type, int size) throws CommandSyntaxException {
        ServerLevel level = ctx.getSource().getLevel();
        BlockPos pos = getBlockPosArg(ctx, "pos");
        List<double[]> offsets = getStabOffsets(type, size);
        // A null offset list skips the strike but still returns 1, so the caller gets no message
        // when a type has no mapping.
        if (offsets != null) {
            OrbitalStrikeLogic.summonPatternStab(level, pos.getX(), pos.getZ(), offsets);
        }
        return 1;
    }

    /**
     * Builds a line of length blocks with TntShapeUtil.line, aimed by the caller's yaw, and fires
     * it as a pattern stab at pos. This handler does not stop for a non-player source. getPlayer
     * still sends its player-only failure message, but yaw stays 0, the line is still fired and
     * the result is 1.
     */
    private static int executeTrenchStab(CommandContext<CommandSourceStack> ctx, int length) throws CommandSyntaxException {
        ServerLevel level = ctx.getSource().getLevel();
        BlockPos pos = getBlockPosArg(ctx, "pos");
        ServerPlayer player = getPlayer(ctx);
        double yaw = 0;
        if (player != null) {
            // getYRot is in degrees and TntShapeUtil.line is given radians. A player facing yaw 90
            // produces about 1.5708, and yaw 180 produces about 3.1416.
            yaw = Math.toRadians(player.getYRot());
        }
        List<double[]> offsets = TntShapeUtil.line(length, yaw);
        OrbitalStrikeLogic.summonPatternStab(level, pos.getX(), pos.getZ(), offsets);
        return 1;
    }

    /**
     * Follows the same flow as executeText, but turns the truncated content into offsets through
     * TntShapeUtil.text and fires them as a pattern stab. As in the other stabs, only the x and z
     * of pos are used.
     */
    private static int executeTextStab(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerLevel level = ctx.getSource().getLevel();
        BlockPos pos = getBlockPosArg(ctx, "pos");
        int size = IntegerArgumentType.getInteger(ctx, "size");
        String content = StringArgumentType.getString(ctx, "content");
        if (content.length() > 16) {
            content = content.substring(0, 16);
        }
        List<double[]> offsets = TntShapeUtil.text(content, size);
        OrbitalStrikeLogic.summonPatternStab(level, pos.getX(), pos.getZ(), offsets);
        return 1;
    }

    /**
     * Gives rods chosen by the type string that take at most one integer setting. Stab, stasis_aim
     * and wither ignore extra, and wolf uses it as the wolf count, which the tree sets to 10 by
     * default. One stack is created per iteration. The feedback names the raw type id, for example
     * Gave 2x wolf.
     */
    private static int executeGive(CommandContext<CommandSourceStack> ctx, String type, int amount, int extra, boolean infinity) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) {
            return 0;
        }

        for (int i = 0; i < amount; i++) {
            // stack is reset to null on each pass. A type with no matching branch leaves it null,
            // so the check below skips the inventory call, while the loop and the success message
            // still run.
            ItemStack stack = null;

            if ("stab".equals(type)) {
                stack = OrbitalItems.createStabShot(infinity);
            } else if ("nuke".equals(type)) {
                stack = OrbitalItems.createNukeShot(extra, infinity);
            } else if ("wolf".equals(type)) {
                stack = OrbitalItems.createWolfShot(extra, infinity);
            } else if ("stasis_aim".equals(type)) {
                stack = OrbitalItems.createStasisAimShot(infinity);
            } else if ("wither".equals(type)) {
                stack = OrbitalItems.createWitherShot(infinity);
            }

            if (stack != null) {
                addToInventory(player, stack);
            }
        }

        sendSuccess(ctx.getSource(), Component.literal("Gave " + amount + "x " + type)
                .withStyle(ChatFormatting.GREEN));
        return 1;
    }

    /**
     * Gives shaped rods whose one user-facing value is size. The switch fills each factory's other
     * arguments with the constants the direct commands use. With only the literal given, the tree
     * passes each shape's own default size: 10 for cross and heart; 15 for x_shot, ring, hexagon,
     * pentagon, star and star_of_david; 20 for line, scatter and grid; and a count of 5 for golem.
     */
    private static int executeGiveSimple(CommandContext<CommandSourceStack> ctx, String type, int amount, int size, boolean infinity) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) {
            return 0;
        }

        for (int i = 0; i < amount; i++) {
            ItemStack stack = null;

            switch (type) {
                case "compressed_nuke" -> stack = OrbitalItems.createCompressedNuke(size, infinity);
                case "cross" -> stack = OrbitalItems.createCrossShot(size, 1, infinity);
                case "x_shot" -> stack = OrbitalItems.createXShot(size, infinity);
                // Ring rods get inner radius size / 3 and outer radius size, the same split
                // ring_stab uses. A size of 15 yields inner 5 and outer 15, which matches the
                // direct ring command's defaults.
                case "ring" -> stack = OrbitalItems.createRingShot(size / 3, size, infinity);
                case "line" -> stack = OrbitalItems.createLineShot(size, infinity);
                case "hexagon" -> stack = OrbitalItems.createHexagonShot(size, infinity);
                case "pentagon" -> stack = OrbitalItems.createPentagonShot(size, infinity);
                case "star" -> stack = OrbitalItems.createStarShot(size, infinity);
                case "star_of_david" -> stack = OrbitalItems.createStarOfDavidShot(size, infinity);
                case "heart" -> stack = OrbitalItems.createHeartShot(size, infinity);
                // Scatter and grid rods fix clusters at 8 and spacing at 4, so size is the only
                // value the give command can change for them.
                case "scatter" -> stack = OrbitalItems.createScatterShot(size, 8, infinity);
                case "grid" -> stack = OrbitalItems.createGridShot(size, 4, infinity);
                // For golem the size slot carries the golem count, which the tree exposes under
                // the argument name count.
                case "golem" -> stack = OrbitalItems.createGolemShot(size, infinity);
            }

            if (stack != null) {
                addToInventory(player, stack);
            }
        }

        // The feedback uses the raw type id, so ob give star_of_david 3 12 reports Gave 3x
        // star_of_david.
        sendSuccess(ctx.getSource(), Component.literal("Gave " + amount + "x " + type)
                .withStyle(ChatFormatting.GREEN));
        return 1;
    }

    /**
     * Gives stasis rods bound to a fixed destination. The pos argument is resolved once, relative
     * to the executing source, and those block coordinates are written into every stack. A
     * relative ~ ~ ~ therefore means where the command was run, not where the rod is later used.
     */
    private static int executeGiveStasis(CommandContext<CommandSourceStack> ctx, int amount, boolean infinity) throws CommandSyntaxException {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) {
            return 0;
        }

        // A pos that fails to load throws here, after the player check and before the loop, so no
        // stacks are given.
        BlockPos pos = getBlockPosArg(ctx, "pos");

        for (int i = 0; i < amount; i++) {
            addToInventory(player, OrbitalItems.createStasisShot(pos.getX(), pos.getY(), pos.getZ(), infinity));
        }

        // The feedback echoes the resolved coordinates, for example Gave 2x Stasis (100, 64, -30).
        sendSuccess(ctx.getSource(), Component.literal("Gave " + amount + "x Stasis (" + pos.getX() + ", " + pos.getY() + ", " + pos.getZ() + ")")
                .withStyle(ChatFormatting.GREEN));
        return 1;
    }

    /**
     * Gives railgun rods carrying an arrow count and a spread radius. The tree's spreadRadius
     * argument is an integer widened to double on the way in, so 3.0 from the forms without it is
     * the only fractional-looking value that arrives. The default arrow count is 64.
     */
    private static int executeGiveRailgun(CommandContext<CommandSourceStack> ctx, int amount, int arrowCount, double spreadRadius, boolean infinity) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) {
            return 0;
        }

        for (int i = 0; i < amount; i++) {
            addToInventory(player, OrbitalItems.createRailgun(arrowCount, spreadRadius, infinity));
        }

        sendSuccess(ctx.getSource(), Component.literal("Gave " + amount + "x Railgun (" + arrowCount + " arrows)")
                .withStyle(ChatFormatting.GREEN));
        return 1;
    }

    /**
     * Gives nuke rods with a ring count and a mode. The tree supplies 10 rings and mode 0 when
     * only amount is given. In the inward and outward branches the optional true must follow the
     * mode literal.
     */
    private static int executeGiveNuke(CommandContext<CommandSourceStack> ctx, int amount, int rings, int mode, boolean infinity) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) {
            return 0;
        }

        for (int i = 0; i < amount; i++) {
            addToInventory(player, OrbitalItems.createNukeShot(rings, mode, infinity));
        }

        // Indexed by mode, so mode must be 0, 1 or 2; any other value would throw
        // ArrayIndexOutOfBoundsException. Mode 1 gives Gave 4x Nuke Shot (Inward), and mode 0 adds
        // nothing.
        String[] modeNames = {"", " (Inward)", " (Outward)"};
        sendSuccess(ctx.getSource(), Component.literal("Gave " + amount + "x Nuke Shot" + modeNames[mode])
                .withStyle(ChatFormatting.GREEN));
        return 1;
    }

    /**
     * Mirrors executeGiveNuke for compressed nuke rods. The tree's size argument, 3 by default,
     * arrives as rings and goes to the three-argument createCompressedNuke together with the mode.
     */
    private static int executeGiveCompressedNuke(CommandContext<CommandSourceStack> ctx, int amount, int rings, int mode, boolean infinity) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) {
            return 0;
        }

        for (int i = 0; i < amount; i++) {
            addToInventory(player, OrbitalItems.createCompressedNuke(rings, mode, infinity));
        }

        String[] modeNames = {"", " (Inward)", " (Outward)"};
        sendSuccess(ctx.getSource(), Component.literal("Gave " + amount + "x Compressed Nuke" + modeNames[mode])
                .withStyle(ChatFormatting.GREEN));
        return 1;
    }

    /**
     * Reads amount, size and content from the context instead of taking them as parameters; the
     * tree's true, false and bare branches differ only in the flag the lambda passes. Each stack
     * carries the truncated text and size. The message quotes the text after truncation and adds
     * (Infinite) when the flag is set.
     */
    private static int executeGiveText(CommandContext<CommandSourceStack> ctx, boolean infinity) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) {
            return 0;
        }
        int amount = IntegerArgumentType.getInteger(ctx, "amount");
        int size = IntegerArgumentType.getInteger(ctx, "size");
        String content = StringArgumentType.getString(ctx, "content");
        if (content.length() > 16) {
            content = content.substring(0, 16);
        }

        for (int i = 0; i < amount; i++) {
            addToInventory(player, OrbitalItems.createTextShot(content, size, infinity));
        }

        String infStr = infinity ? " (Infinite)" : "";
        sendSuccess(ctx.getSource(), Component.literal("Gave " + amount + "x Text Shot" + infStr + " (\"" + content + "\")")
                .withStyle(ChatFormatting.GREEN));
        return 1;
    }

    /**
     * Builds stab rods through the generic createStabItem. The name and base type come from the
     * lookup helpers, the shape values go into a CompoundTag, and two dark-gray lore lines
     * describe the rod. For hexagon_stab with size 15, those lines read Sky-to-bedrock hexagon
     * stab and Size: 15.
     */
    private static int executeGiveStab(CommandContext<CommandSourceStack> ctx, String type, int amount, int size, boolean infinity) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) return 0;

        String displayName = getStabDisplayName(type);
        OrbitalItems.OrbitalType baseType = getStabBaseType(type);

        // One tag is filled before the loop, and that same instance is handed to every
        // createStabItem call. SIZE_KEY is always written; the keys below add values derived from
        // size for three types.
        CompoundTag extra = new CompoundTag();
        extra.putInt(OrbitalItems.SIZE_KEY, size);
        // circle_stab repeats size under RINGS_KEY, because its offsets come from the
        // compressed-nuke pattern, which takes its ring parameter from size.
        if ("circle_stab".equals(type)) {
            extra.putInt(OrbitalItems.RINGS_KEY, size);
        }
        // ring_stab stores both radii, with inner as size / 3. Size 20 stores inner 6 and outer
        // 20, the same split getStabOffsets uses for the direct command.
        if ("ring_stab".equals(type)) {
            extra.putInt(OrbitalItems.INNER_RADIUS_KEY, size / 3);
            extra.putInt(OrbitalItems.OUTER_RADIUS_KEY, size);
        }
        // trench_stab stores size as LENGTH_KEY. No direction is recorded, unlike the direct
        // command, which reads the caller's yaw when it runs.
        if ("trench_stab".equals(type)) {
            extra.putInt(OrbitalItems.LENGTH_KEY, size);
        }

        // Makes amount separate createStabItem calls. Each gets the same name, type, flag and tag,
        // plus lore components built fresh on every pass.
        for (int i = 0; i < amount; i++) {
            addToInventory(player, OrbitalItems.createStabItem(baseType, displayName, infinity, extra,
                    Component.literal("Sky-to-bedrock " + displayName.toLowerCase()).withStyle(ChatFormatting.DARK_GRAY),
                    Component.literal("Size: " + size).withStyle(ChatFormatting.DARK_GRAY)));
        }

        sendSuccess(ctx.getSource(), Component.literal("Gave " + amount + "x " + displayName)
                .withStyle(ChatFormatting.GREEN));
        return 1;
    }

    /**
     * Gives text stab rods. The content is cut to 16 characters, stored under TEXT_CONTENT_KEY
     * next to SIZE_KEY, and quoted in the second lore line, for example "HI" Size: 4. Unlike
     * executeGiveStab, it fixes the type to TEXT and the name to Text Stab instead of using the
     * lookup helpers.
     */
    private static int executeGiveTextStab(CommandContext<CommandSourceStack> ctx, boolean infinity) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) return 0;

        int amount = IntegerArgumentType.getInteger(ctx, "amount");
        int size = IntegerArgumentType.getInteger(ctx, "size");
        String content = StringArgumentType.getString(ctx, "content");
        if (content.length() > 16) content = content.substring(0, 16);

        // Only the text and size are stored for this type; there is no rings, radius or length key
        // as executeGiveStab adds for other shapes.
        CompoundTag extra = new CompoundTag();
        extra.putString(OrbitalItems.TEXT_CONTENT_KEY, content);
        extra.putInt(OrbitalItems.SIZE_KEY, size);

        for (int i = 0; i < amount; i++) {
            addToInventory(player, OrbitalItems.createStabItem(OrbitalItems.OrbitalType.TEXT, "Text Stab", infinity, extra,
                    Component.literal("Sky-to-bedrock text stab").withStyle(ChatFormatting.DARK_GRAY),
                    Component.literal("\"" + content + "\" Size: " + size).withStyle(ChatFormatting.DARK_GRAY)));
        }

        String infStr = infinity ? " (Infinite)" : "";
        sendSuccess(ctx.getSource(), Component.literal("Gave " + amount + "x Text Stab" + infStr + " (\"" + content + "\")")
                .withStyle(ChatFormatting.GREEN));
        return 1;
    }

    /**
     * Fires summonCluster at the block coordinates of pos with count, radius and rings. The bare
     * form uses 5, 30 and 2. The full form needs all three values, since the tree has no form with
     * only some of them.
     */
    private static int executeCluster(CommandContext<CommandSourceStack> ctx, int count, int radius, int rings) throws CommandSyntaxException {
        ServerLevel level = ctx.getSource().getLevel();
        BlockPos pos = getBlockPosArg(ctx, "pos");
        OrbitalStrikeLogic.summonCluster(level, pos.getX(), pos.getY(), pos.getZ(), count, radius, rings);
        return 1;
    }

    /**
     * Gives cluster rods. The bare give cluster literal gives 1 rod with 5, 30 and 2. The argument
     * form needs amount, count, radius and rings, in that order, before the optional true.
     */
    private static int executeGiveCluster(CommandContext<CommandSourceStack> ctx, int amount, int count, int radius, int rings, boolean infinity) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) {
            return 0;
        }

        for (int i = 0; i < amount; i++) {
            addToInventory(player, OrbitalItems.createClusterShot(count, radius, rings, infinity));
        }

        sendSuccess(ctx.getSource(), Component.literal("Gave " + amount + "x Cluster Strike")
                .withStyle(ChatFormatting.GREEN));
        return 1;
    }

    /**
     * Prints a fixed summary of the command syntax, with one sendSuccess call per entry so each
     * arrives as its own chat line. The text is static, so changes to the command trees need
     * matching edits here.
     */
    private static int executeHelp(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack source = ctx.getSource();

        // Aqua headings split the list into direct strikes, stab commands and give. Syntax is
        // yellow and descriptions dark gray, except the wither entry, whose description is dark
        // red.
        sendSuccess(source, Component.literal("=== OrbitalStrike Commands ===").withStyle(ChatFormatting.AQUA));
        sendSuccess(source, Component.literal("/ob nuke <pos> [rings]").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Circular TNT bombardment").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob stab <pos>").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Vertical TNT attack").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob compressed_nuke <pos> [rings]").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Organized circular bombardment").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob cross|x_shot|star <pos> [size]").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Shape attacks").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob ring <pos> [inner] [outer]").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Donut bombardment").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob hexagon|pentagon <pos> [size]").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Polygon attacks").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob heart|star_of_david <pos> [size]").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Special shapes").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob scatter <pos> [radius] [clusters]").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Carpet bombing").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob grid <pos> [size] [spacing]").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Grid bombardment").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob text <pos> <size> <text>").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Text bombardment").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob line <pos> [length]").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Linear trench").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob wolves|golems <count>").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Summon armies").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob wither").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Summon the Wither").withStyle(ChatFormatting.DARK_RED)));

        // The stab section has three entries; the ellipsis in the first stands for the remaining
        // shaped stab ids that route to executeShapeStab.
        sendSuccess(source, Component.literal("--- Stab (sky-to-bedrock) ---").withStyle(ChatFormatting.AQUA));
        sendSuccess(source, Component.literal("/ob circle_stab|cross_stab|x_stab|... <pos> [size]").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Shape stab attacks").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob trench_stab <pos> [length]").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Line stab in facing direction").withStyle(ChatFormatting.DARK_GRAY)));
        sendSuccess(source, Component.literal("/ob text_stab <pos> <size> <text>").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Text stab").withStyle(ChatFormatting.DARK_GRAY)));

        // A single generic entry covers every give branch, because their parameter lists differ by
        // type.
        sendSuccess(source, Component.literal("--- Give ---").withStyle(ChatFormatting.AQUA));
        sendSuccess(source, Component.literal("/ob give <type> [amount] [params] [true|false]").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(" - Give orbital rod").withStyle(ChatFormatting.DARK_GRAY)));

        // No player check is made, so help also works from the console or a command block.
        return 1;
    }

    /**
     * Lets the slam lambdas call the execute helpers, which throw CommandSyntaxException. A plain
     * Supplier or Runnable cannot throw a checked exception, so this interface declares it on run.
     */
    @FunctionalInterface
    private interface SlamBody {
        int run() throws CommandSyntaxException;
    }

    /**
     * Runs one execute helper between OrbitalStrikeLogic.beginSlamVolley and endSlamVolley and
     * returns that helper's result. The finally block makes the end call run even when the body
     * throws, for example when getLoadedBlockPos rejects an unloaded pos, so every begin is paired
     * with an end. Each slam executes in this class wraps exactly one helper call, so the calls
     * never nest.
     */
    private static int slamShot(SlamBody body) throws CommandSyntaxException {
        // begin is called before the try, so if begin itself throws, end is not called and the
        // body does not run.
        OrbitalStrikeLogic.beginSlamVolley();
        try {
            return body.run();
        } finally {
            OrbitalStrikeLogic.endSlamVolley();
        }
    }

    /**
     * Shape rod factory for the slam give path. Its cases and fixed arguments match
     * executeGiveSimple, except that golem has no case here. Unknown types return null, which
     * giveSlamStacks skips.
     */
    private static ItemStack createSlamStack(String type, int size, boolean infinity) {
        return switch (type) {
            case "compressed_nuke" -> OrbitalItems.createCompressedNuke(size, infinity);
            case "cross" -> OrbitalItems.createCrossShot(size, 1, infinity);
            case "x_shot" -> OrbitalItems.createXShot(size, infinity);
            case "ring" -> OrbitalItems.createRingShot(size / 3, size, infinity);
            case "line" -> OrbitalItems.createLineShot(size, infinity);
            case "hexagon" -> OrbitalItems.createHexagonShot(size, infinity);
            case "pentagon" -> OrbitalItems.createPentagonShot(size, infinity);
            case "star" -> OrbitalItems.createStarShot(size, infinity);
            case "star_of_david" -> OrbitalItems.createStarOfDavidShot(size, infinity);
            case "heart" -> OrbitalItems.createHeartShot(size, infinity);
            case "scatter" -> OrbitalItems.createScatterShot(size, 8, infinity);
            case "grid" -> OrbitalItems.createGridShot(size, 4, infinity);
            default -> null;
        };
    }

    /**
     * Shared give loop for slam rods. The supplier is called once per iteration, so each rod is a
     * separate stack, and every non-null stack passes through OrbitalItems.applySlam before it is
     * added. The feedback shows the label with (Slam), for example Gave 2x cross (Slam). A null
     * from the supplier skips that item, but the message still reports the full amount.
     */
    private static int giveSlamStacks(CommandContext<CommandSourceStack> ctx, String label, int amount,
                                      Supplier<ItemStack> maker) {
        ServerPlayer player = getPlayer(ctx);
        if (player == null) return 0;

        for (int i = 0; i < amount; i++) {
            ItemStack stack = maker.get();
            if (stack != null) {
                // The stack that reaches the inventory is whatever applySlam returns, not
                // necessarily the object the supplier produced.
                addToInventory(player, OrbitalItems.applySlam(stack));
            }
        }

        sendSuccess(ctx.getSource(), text("Gave " + amount + "x " + label + " (Slam)")
                .withStyle(ChatFormatting.GREEN));
        return 1;
    }

    /**
     * Defers stack creation to createSlamStack through the supplier. The type doubles as the
     * label, so the message shows the raw id.
     */
    private static int executeGiveSlamSimple(CommandContext<CommandSourceStack> ctx, String type, int amount, int size, boolean infinity) {
        return giveSlamStacks(ctx, type, amount, () -> createSlamStack(type, size, infinity));
    }

    /**
     * compressed selects both the factory and the label. True uses createCompressedNuke with the
     * size argument as rings, and false uses createNukeShot. Both receive the 0, 1 or 2 mode from
     * the tree.
     */
    private static int executeGiveSlamNuke(CommandContext<CommandSourceStack> ctx, int amount, int rings, int mode, boolean compressed, boolean infinity) {
        return giveSlamStacks(ctx, compressed ? "Compressed Nuke" : "Nuke Shot", amount, () ->
                compressed ? OrbitalItems.createCompressedNuke(rings, mode, infinity)
                        : OrbitalItems.createNukeShot(rings, mode, infinity));
    }

    /**
     * Passes count, radius and rings through unchanged. The slam tree has no bare form for cluster
     * rods, so all four numbers, amount included, are always supplied.
     */
    private static int executeGiveSlamCluster(CommandContext<CommandSourceStack> ctx, int amount, int count, int radius, int rings, boolean infinity) {
        return giveSlamStacks(ctx, "Cluster Strike", amount, () -> OrbitalItems.createClusterShot(count, radius, rings, infinity));
    }

    /**
     * Reads its arguments before giveSlamStacks makes the player check. A console call therefore
     * still parses them and then receives the player-only message with result 0.
     */
    private static int executeGiveSlamText(CommandContext<CommandSourceStack> ctx, boolean infinity) {
        int amount = IntegerArgumentType.getInteger(ctx, "amount");
        int size = IntegerArgumentType.getInteger(ctx, "size");
        String raw = StringArgumentType.getString(ctx, "content");
        // The trimmed text is held in a new variable that is assigned only once. That keeps it
        // effectively final, so the supplier lambda below can capture it. Reassigning one
        // variable, as the other text paths do, would not compile once the lambda captures it.
        String content = raw.length() > 16 ? raw.substring(0, 16) : raw;
        return giveSlamStacks(ctx, "Text Shot", amount, () -> OrbitalItems.createTextShot(content, size, infinity));
    }

    /**
     * Builds the slam tree on its own ob root and registers it once at the end. Each strike path
     * ends in a slam literal placed after the same arguments the main tree uses, and its executes
     * wraps the ordinary handler in slamShot. Each give path puts slam after the shape values,
     * optionally followed by true for infinity, and routes to the slam give helpers.
     */
    private static void registerSlamCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal("ob");
        // The requirement is set on this builder before any children are attached. requires
        // returns the builder itself, so ignoring the return value loses nothing.
        root.requires(source -> source.permissions().hasPermission(new Permission.HasCommandLevel(PermissionLevel.GAMEMASTERS)));

        // Each then returns root, so the long chain attaches every shape literal directly under
        // ob. Defaults on the bare slam forms match the main tree; for example, ring uses inner 5
        // and outer 15, and cluster uses 5, 30 and 2. For text, slam sits between size and
        // content, because the greedy content argument takes the rest of the input and has to come
        // last.
        root.then(Commands.literal("nuke")
                .then(Commands.argument("pos", BlockPosArgument.blockPos())
                        .then(Commands.literal("slam")
                                .executes(ctx -> slamShot(() -> executeNuke(ctx, 10, 0))))
                        .then(Commands.argument("rings", IntegerArgumentType.integer(1))
                                .then(Commands.literal("slam")
                                        .executes(ctx -> slamShot(() -> executeNuke(ctx, IntegerArgumentType.getInteger(ctx, "rings"), 0))))
                                .then(Commands.literal("inward")
                                        .then(Commands.literal("slam")
                                                .executes(ctx -> slamShot(() -> executeNuke(ctx, IntegerArgumentType.getInteger(ctx, "rings"), 1)))))
                                .then(Commands.literal("outward")
                                        .then(Commands.literal("slam")
                                                .executes(ctx -> slamShot(() -> executeNuke(ctx, IntegerArgumentType.getInteger(ctx, "rings"), 2))))))))
                .then(Commands.literal("compressed_nuke")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.literal("slam")
                                        .executes(ctx -> slamShot(() -> executeCompressedNuke(ctx, 3, 0))))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .then(Commands.literal("slam")
                                                .executes(ctx -> slamShot(() -> executeCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "size"), 0))))
                                        .then(Commands.literal("inward")
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> slamShot(() -> executeCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "size"), 1)))))
                                        .then(Commands.literal("outward")
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> slamShot(() -> executeCompressedNuke(ctx, IntegerArgumentType.getInteger(ctx, "size"), 2))))))))
                .then(Commands.literal("cross")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.literal("slam").executes(ctx -> slamShot(() -> executeTntShot(ctx, "cross", 10))))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .then(Commands.literal("slam")
                                                .executes(ctx -> slamShot(() -> executeTntShot(ctx, "cross", IntegerArgumentType.getInteger(ctx, "size"))))))))
                .then(Commands.literal("x_shot")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.literal("slam").executes(ctx -> slamShot(() -> executeTntShot(ctx, "x_shot", 15))))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .then(Commands.literal("slam")
                                                .executes(ctx -> slamShot(() -> executeTntShot(ctx, "x_shot", IntegerArgumentType.getInteger(ctx, "size"))))))))
                .then(Commands.literal("line")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.literal("slam").executes(ctx -> slamShot(() -> executeTntShot(ctx, "line", 20))))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .then(Commands.literal("slam")
                                                .executes(ctx -> slamShot(() -> executeTntShot(ctx, "line", IntegerArgumentType.getInteger(ctx, "size"))))))))
                .then(Commands.literal("hexagon")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.literal("slam").executes(ctx -> slamShot(() -> executeTntShot(ctx, "hexagon", 15))))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .then(Commands.literal("slam")
                                                .executes(ctx -> slamShot(() -> executeTntShot(ctx, "hexagon", IntegerArgumentType.getInteger(ctx, "size"))))))))
                .then(Commands.literal("pentagon")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.literal("slam").executes(ctx -> slamShot(() -> executeTntShot(ctx, "pentagon", 15))))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .then(Commands.literal("slam")
                                                .executes(ctx -> slamShot(() -> executeTntShot(ctx, "pentagon", IntegerArgumentType.getInteger(ctx, "size"))))))))
                .then(Commands.literal("star")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.literal("slam").executes(ctx -> slamShot(() -> executeTntShot(ctx, "star", 15))))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .then(Commands.literal("slam")
                                                .executes(ctx -> slamShot(() -> executeTntShot(ctx, "star", IntegerArgumentType.getInteger(ctx, "size"))))))))
                .then(Commands.literal("star_of_david")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.literal("slam").executes(ctx -> slamShot(() -> executeTntShot(ctx, "star_of_david", 15))))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .then(Commands.literal("slam")
                                                .executes(ctx -> slamShot(() -> executeTntShot(ctx, "star_of_david", IntegerArgumentType.getInteger(ctx, "size"))))))))
                .then(Commands.literal("heart")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.literal("slam").executes(ctx -> slamShot(() -> executeTntShot(ctx, "heart", 10))))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .then(Commands.literal("slam")
                                                .executes(ctx -> slamShot(() -> executeTntShot(ctx, "heart", IntegerArgumentType.getInteger(ctx, "size"))))))))
                .then(Commands.literal("ring")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.literal("slam").executes(ctx -> slamShot(() -> executeTntShot2(ctx, "ring", 5, 15))))
                                .then(Commands.argument("inner", IntegerArgumentType.integer(1))
                                        .then(Commands.argument("outer", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> slamShot(() -> executeTntShot2(ctx, "ring", IntegerArgumentType.getInteger(ctx, "inner"), IntegerArgumentType.getInteger(ctx, "outer")))))))))
                .then(Commands.literal("scatter")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.literal("slam").executes(ctx -> slamShot(() -> executeTntShot2(ctx, "scatter", 20, 8))))
                                .then(Commands.argument("radius", IntegerArgumentType.integer(1))
                                        .then(Commands.argument("clusters", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> slamShot(() -> executeTntShot2(ctx, "scatter", IntegerArgumentType.getInteger(ctx, "radius"), IntegerArgumentType.getInteger(ctx, "clusters")))))))))
                .then(Commands.literal("grid")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.literal("slam").executes(ctx -> slamShot(() -> executeTntShot2(ctx, "grid", 20, 4))))
                                .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                        .then(Commands.argument("spacing", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> slamShot(() -> executeTntShot2(ctx, "grid", IntegerArgumentType.getInteger(ctx, "size"), IntegerArgumentType.getInteger(ctx, "spacing")))))))))
                .then(Commands.literal("text")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.argument("size", IntegerArgumentType.integer(1, 10))
                                        .then(Commands.literal("slam")
                                                .then(Commands.argument("content", StringArgumentType.greedyString())
                                                        .executes(ctx -> slamShot(() -> executeText(ctx))))))))
                .then(Commands.literal("cluster")
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .then(Commands.literal("slam")
                                        .executes(ctx -> slamShot(() -> executeCluster(ctx, 5, 30, 2))))
                                .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                        .then(Commands.argument("radius", IntegerArgumentType.integer(1))
                                                .then(Commands.argument("rings", IntegerArgumentType.integer(1))
                                                        .then(Commands.literal("slam")
                                                                .executes(ctx -> slamShot(() -> executeCluster(ctx, IntegerArgumentType.getInteger(ctx, "count"), IntegerArgumentType.getInteger(ctx, "radius"), IntegerArgumentType.getInteger(ctx, "rings"))))))))))
                .then(Commands.literal("give")
                        .then(Commands.literal("nuke")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("rings", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> executeGiveSlamNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "rings"), 0, false, false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveSlamNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "rings"), 0, false, true))))
                                                .then(Commands.literal("inward")
                                                        .then(Commands.literal("slam")
                                                                .executes(ctx -> executeGiveSlamNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "rings"), 1, false, false))
                                                                .then(Commands.literal("true")
                                                                        .executes(ctx -> executeGiveSlamNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "rings"), 1, false, true)))))
                                                .then(Commands.literal("outward")
                                                        .then(Commands.literal("slam")
                                                                .executes(ctx -> executeGiveSlamNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "rings"), 2, false, false))
                                                                .then(Commands.literal("true")
                                                                        .executes(ctx -> executeGiveSlamNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "rings"), 2, false, true))))))))
                        .then(Commands.literal("compressed_nuke")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> executeGiveSlamNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), 0, true, false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveSlamNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), 0, true, true))))
                                                .then(Commands.literal("inward")
                                                        .then(Commands.literal("slam")
                                                                .executes(ctx -> executeGiveSlamNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), 1, true, false))
                                                                .then(Commands.literal("true")
                                                                        .executes(ctx -> executeGiveSlamNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), 1, true, true)))))
                                                .then(Commands.literal("outward")
                                                        .then(Commands.literal("slam")
                                                                .executes(ctx -> executeGiveSlamNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), 2, true, false))
                                                                .then(Commands.literal("true")
                                                                        .executes(ctx -> executeGiveSlamNuke(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), 2, true, true))))))))
                        .then(Commands.literal("cross")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> executeGiveSlamSimple(ctx, "cross", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveSlamSimple(ctx, "cross", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true)))))))
                        .then(Commands.literal("x_shot")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> executeGiveSlamSimple(ctx, "x_shot", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveSlamSimple(ctx, "x_shot", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true)))))))
                        .then(Commands.literal("ring")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> executeGiveSlamSimple(ctx, "ring", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveSlamSimple(ctx, "ring", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true)))))))
                        .then(Commands.literal("line")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> executeGiveSlamSimple(ctx, "line", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveSlamSimple(ctx, "line", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true)))))))
                        .then(Commands.literal("hexagon")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> executeGiveSlamSimple(ctx, "hexagon", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveSlamSimple(ctx, "hexagon", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true)))))))
                        .then(Commands.literal("pentagon")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> executeGiveSlamSimple(ctx, "pentagon", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveSlamSimple(ctx, "pentagon", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true)))))))
                        .then(Commands.literal("star")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> executeGiveSlamSimple(ctx, "star", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveSlamSimple(ctx, "star", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true)))))))
                        .then(Commands.literal("star_of_david")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> executeGiveSlamSimple(ctx, "star_of_david", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveSlamSimple(ctx, "star_of_david", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true)))))))
                        .then(Commands.literal("heart")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> executeGiveSlamSimple(ctx, "heart", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveSlamSimple(ctx, "heart", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true)))))))
                        .then(Commands.literal("scatter")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> executeGiveSlamSimple(ctx, "scatter", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveSlamSimple(ctx, "scatter", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true)))))))
                        .then(Commands.literal("grid")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1))
                                                .then(Commands.literal("slam")
                                                        .executes(ctx -> executeGiveSlamSimple(ctx, "grid", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), false))
                                                        .then(Commands.literal("true")
                                                                .executes(ctx -> executeGiveSlamSimple(ctx, "grid", IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "size"), true)))))))
                        .then(Commands.literal("cluster")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                                .then(Commands.argument("radius", IntegerArgumentType.integer(1))
                                                        .then(Commands.argument("rings", IntegerArgumentType.integer(1))
                                                                .then(Commands.literal("slam")
                                                                        .executes(ctx -> executeGiveSlamCluster(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "count"), IntegerArgumentType.getInteger(ctx, "radius"), IntegerArgumentType.getInteger(ctx, "rings"), false))
                                                                        .then(Commands.literal("true")
                                                                                .executes(ctx -> executeGiveSlamCluster(ctx, IntegerArgumentType.getInteger(ctx, "amount"), IntegerArgumentType.getInteger(ctx, "count"), IntegerArgumentType.getInteger(ctx, "radius"), IntegerArgumentType.getInteger(ctx, "rings"), true)))))))))
                        .then(Commands.literal("text")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 64))
                                        .then(Commands.argument("size", IntegerArgumentType.integer(1, 10))
                                                .then(Commands.literal("slam")
                                                        .then(Commands.argument("content", StringArgumentType.greedyString())
                                                                .executes(ctx -> executeGiveSlamText(ctx, false)))
                                                        .then(Commands.literal("true")
                                                                .then(Commands.argument("content", StringArgumentType.greedyString())
                                                                        .executes(ctx -> executeGiveSlamText(ctx, true)))))))));

        // This is the only register call for the slam tree; nothing is attached to root after it,
        // and the merge places its children under the ob node created by
        // registerWitherSkullCommands.
        dispatcher.register(root);
    }
}
