// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.network.chat;

/** Chat text. */
public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    /** The plain text, with every appended part. */
    String getString();
}
