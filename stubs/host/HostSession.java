// The host session: a short stand-in for a Minecraft server run on the Fabric loader (neither is served
// by a registry here). It loads the mods named by each fabric.mod.json on the class path and plays the
// server's part for one operator player, reading the player's and the console's lines from standard input.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.phys.Vec3;

public class HostSession {
    /** Where the player starts and where the console's ~ coordinates count from. */
    private static final Vec3 SPAWN = new Vec3(0.5, ServerLevel.GROUND_Y, 0.5);
    private static final DecimalFormat NUMBER = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
    private static boolean modsLoaded;

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final ServerPlayer player = new ServerPlayer(level);
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final List<String> out = new ArrayList<>();

    public HostSession() throws IOException, ReflectiveOperationException {
        loadMods();
        player.setPos(SPAWN.x, SPAWN.y, SPAWN.z);
        server.getPlayerList().getPlayers().add(player);
        // The stand-in server has no registries to hand over.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, Commands.CommandSelection.DEDICATED);
    }

    public static void main(String[] args) throws Exception {
        HostSession session = new HostSession();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            session.handle(line).forEach(System.out::println);
        }
    }

    /** Creates and initializes the main entrypoints of every fabric.mod.json on the class path, once. */
    private static synchronized void loadMods() throws IOException, ReflectiveOperationException {
        if (modsLoaded) {
            return;
        }
        modsLoaded = true;
        // Fabric's loader also accepts an entrypoint written as an object with a value field, or
        // as Class::member naming a static field or method, and it loads mods that declare no main
        // entrypoints. Here each entry must be a plain class name with a no-argument constructor,
        // and each fabric.mod.json must hold an entrypoints object with a main array.
        Enumeration<URL> found = HostSession.class.getClassLoader().getResources("fabric.mod.json");
        while (found.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(found.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                    Object main = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
                    ((ModInitializer) main).onInitialize();
                }
            }
        }
    }

    /** Runs one line of the session and returns what it printed. */
    public List<String> handle(String line) {
        out.clear();
        String[] words = line.strip().split(" +");
        if (words[0].isEmpty() || words[0].startsWith("#")) {
            return List.of();
        }
        Vec3 before = player.position();
        List<String> slotsBefore = describeSlots();
        try {
            if (words[0].startsWith("/")) {
                runCommand(line.strip().substring(1), PermissionLevel.GAMEMASTERS, player);
            } else if (words[0].equals("console") && words.length > 1) {
                runCommand(line.strip().substring("console".length()).strip(), PermissionLevel.OWNERS, null);
            } else if (words[0].equals("look") && words.length == 3) {
                player.setRot(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
            } else if (words[0].equals("use") && words.length <= 2) {
                use(words.length == 2 ? Integer.parseInt(words[1]) : 0);
            } else if (words[0].equals("tick") && words.length <= 2) {
                tick(words.length == 2 ? Integer.parseInt(words[1]) : 1);
            } else {
                out.add("[error] Unknown line; use /<command>, console <command>, look <yaw> <pitch>, use [1-9] or tick [n]");
            }
        } catch (NumberFormatException e) {
            out.add("[error] Not a number: " + e.getMessage());
        }
        report(before, slotsBefore);
        return new ArrayList<>(out);
    }

    private void runCommand(String command, PermissionLevel permissions, Entity entity) {
        CommandSourceStack source = new CommandSourceStack(
            (message, failure) -> out.add((failure ? "[error] " : "[chat] ") + message.getString()),
            entity != null ? entity.position() : SPAWN, level, permissions, entity);
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            out.add("[error] " + e.getMessage());
        } catch (RuntimeException e) {
            out.add("[error] An unexpected error occurred running that command: " + e);
        }
    }

    /**
     * A right-click with hotbar key 1 to 9 (0 keeps the selected slot): UseItemCallback first, and when it
     * passes, a fishing rod casts its hook, or reels it in when one is out.
     */
    private void use(int hotbarKey) {
        if (hotbarKey < 0 || hotbarKey > 9) {
            out.add("[error] Hotbar keys are 1 to 9");
            return;
        }
        if (hotbarKey > 0) {
            player.getInventory().selected = hotbarKey - 1;
        }
        ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
        InteractionResult result = UseItemCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND);
        if (result == InteractionResult.PASS && held.is(Items.FISHING_ROD)) {
            // A vanilla rod casts by adding a FishingHook entity to the level. Here the hook is
            // only kept on the player, so it never joins the level's entities and report never
            // lists it as spawned.
            if (player.fishing == null) {
                player.fishing = new FishingHook(level);
                out.add("hook cast");
            } else {
                player.fishing = null;
                out.add("hook reeled in");
            }
        }
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            // A running server ticks on its own about twenty times a second. Here time moves only
            // when a tick line asks for it, one server tick per pass of the loop.
            int exploded = server.tick();
            if (exploded > 0) {
                out.add("exploded " + exploded + " PrimedTnt at tick " + server.getTickCount());
            }
        }
    }

    private void report(Vec3 before, List<String> slotsBefore) {
        Map<String, Integer> spawned = new LinkedHashMap<>();
        for (Entity entity : level.takeAdded()) {
            spawned.merge(entity.getClass().getSimpleName(), 1, Integer::sum);
        }
        spawned.forEach((type, count) -> out.add("spawned " + count + " " + type));
        Vec3 after = player.position();
        if (after.x != before.x || after.y != before.y || after.z != before.z) {
            out.add("player at " + NUMBER.format(after.x) + " " + NUMBER.format(after.y) + " " + NUMBER.format(after.z));
        }
        List<String> slotsAfter = describeSlots();
        for (int slot = 0; slot < Inventory.SIZE; slot++) {
            if (!slotsAfter.get(slot).equals(slotsBefore.get(slot))) {
                out.add("slot " + slot + ": " + slotsAfter.get(slot));
            }
        }
    }

    private List<String> describeSlots() {
        List<String> slots = new ArrayList<>();
        for (int slot = 0; slot < Inventory.SIZE; slot++) {
            slots.add(describe(player.getInventory().getItem(slot)));
        }
        return slots;
    }

    /** The item's name, its lore lines, damage or unbreakable, and its custom data. */
    private static String describe(ItemStack stack) {
        if (stack.isEmpty()) {
            return "empty";
        }
        StringBuilder text = new StringBuilder(stack.getHoverName().getString());
        ItemLore lore = stack.get(DataComponents.LORE);
        if (lore != null) {
            for (Component loreLine : lore.lines()) {
                text.append(" | ").append(loreLine.getString());
            }
        }
        Integer damage = stack.get(DataComponents.DAMAGE);
        if (stack.get(DataComponents.UNBREAKABLE) != null) {
            text.append(" | unbreakable");
        } else if (damage != null) {
            text.append(" | damage ").append(damage);
        }
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data != null) {
            text.append(" | ").append(data.copyTag());
        }
        return text.toString();
    }
}
