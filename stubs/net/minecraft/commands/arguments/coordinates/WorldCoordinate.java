// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** One typed coordinate: a number, or ~ or ~N relative to the source's position. */
public record WorldCoordinate(boolean relative, double value) {
    /** Reads count coordinates separated by single spaces. */
    public static WorldCoordinate[] parse(StringReader reader, int count) throws CommandSyntaxException {
        WorldCoordinate[] coordinates = new WorldCoordinate[count];
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    throw new CommandSyntaxException("Expected " + count + " coordinates");
                }
                reader.skip();
            }
            String word = reader.readWord();
            boolean relative = word.startsWith("~");
            String number = relative ? word.substring(1) : word;
            try {
                coordinates[i] = new WorldCoordinate(relative, relative && number.isEmpty() ? 0 : Double.parseDouble(number));
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Expected a coordinate, found '" + word + "'");
            }
        }
        return coordinates;
    }

    public double get(double origin) {
        return relative ? origin + value : value;
    }
}
