/*
 * Turns a string into a list of 2D points by drawing it in 12-point bold SansSerif into a
 * black-and-white image and keeping every black pixel. Each point is multiplied by the scale and
 * shifted so the text's bounding box is centred on the origin.
 */
package com.torrolio.orbitalstrike;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class BitmapFont {
    private static final int GLYPH_HEIGHT = 12;
    private static final Font FONT = new Font("SansSerif", Font.BOLD, GLYPH_HEIGHT);

    public static List<double[]> renderText(String text, int scale) {
        ArrayList<double[]> pts = new ArrayList<>();
        // Font metrics need a Graphics context, so a throwaway 1x1 image is used only for
        // measuring.
        BufferedImage measureImg = new BufferedImage(1, 1, BufferedImage.TYPE_BYTE_BINARY);
        Graphics2D measureG = measureImg.createGraphics();
        measureG.setFont(FONT);
        FontMetrics fm = measureG.getFontMetrics();
        int textWidth = fm.stringWidth(text);
        int textHeight = fm.getHeight();
        measureG.dispose();
        // Empty text measures zero width, and BufferedImage rejects a zero size, so an empty list
        // is returned first.
        if (textWidth <= 0 || textHeight <= 0) {
            return pts;
        }
        BufferedImage img = new BufferedImage(textWidth, textHeight, BufferedImage.TYPE_BYTE_BINARY);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, textWidth, textHeight);
        g.setColor(Color.BLACK);
        g.setFont(FONT);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.drawString(text, 0, fm.getAscent());
        g.dispose();
        for (int row = 0; row < textHeight; row++) {
            for (int col = 0; col < textWidth; col++) {
                // Alpha is masked off so that only pure black ink pixels match zero.
                int rgb = img.getRGB(col, row) & 0xFFFFFF;
                if (rgb == 0) {
                    pts.add(new double[]{col * scale, row * scale});
                }
            }
        }
        // Example: width 20, height 15 and scale 3 give a centre of (30, 22.5), so pixel (0,0)
        // becomes (-30, -22.5).
        double cx = textWidth * scale / 2.0;
        double cy = textHeight * scale / 2.0;
        for (double[] p : pts) {
            p[0] -= cx;
            p[1] -= cy;
        }
        return pts;
    }
}
