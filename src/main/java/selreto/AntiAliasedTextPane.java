/*
 * A JTextPane that turns on text and shape antialiasing on its Graphics2D before the normal
 * painting runs, so the text it draws already uses those hints.
 */
package selreto;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JTextPane;

/**
 * Text pane of the end screen; it draws its text antialiased.
 */
public class AntiAliasedTextPane extends JTextPane {

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g2);
    }
}
