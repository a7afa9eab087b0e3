/*
 * Empty ClipboardOwner, so text can be put on the clipboard with an owner that ignores losing it.
 */
package selreto;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;

/**
 * Owner of the text the end screen puts on the system clipboard. Nothing needs to be done when
 * another application takes the clipboard over.
 */
public class TextTransfer implements ClipboardOwner {

    public void lostOwnership(Clipboard clipboard, Transferable contents) {
    }
}
