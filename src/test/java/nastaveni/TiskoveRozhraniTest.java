/*
 * Tests TiskoveRozhrani with a text area and with a list model. Each page is printed into a white
 * 700x900 image and counts as drawn if any pixel is no longer white; a page index past the content
 * must return NO_SUCH_PAGE.
 */
package nastaveni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JTextArea;

import org.junit.Test;

public class TiskoveRozhraniTest {

	/**
	 * The same default PageFormat is passed to the constructor and to every print call.
	 */
	private PageFormat format = new PageFormat();

	/** Vytiskne stranku do obrazku; vrati vysledek print a zda se neco nakreslilo. */
	private boolean[] tiskni(Printable tisk, int stranka) throws Exception {
		BufferedImage obrazek = new BufferedImage(700, 900, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = obrazek.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 700, 900);
		boolean existuje = tisk.print(g, format, stranka) == Printable.PAGE_EXISTS;
		boolean kresleno = false;
		// Scans every pixel, so a single changed pixel is enough to set the drawn flag.
		for (int x = 0; x < 700; x++)
			for (int y = 0; y < 900; y++)
				kresleno |= obrazek.getRGB(x, y) != Color.white.getRGB();
		// The pair is compared as the string "[true, true]", meaning the page exists and something
		// was drawn on it.
		return new boolean[] { existuje, kresleno };
	}

	@Test
	public void tiskTextuAJedneStranky() throws Exception {
		Printable tisk = new TiskoveRozhrani(new JTextArea("Spoj:  10.0.12.1\n\t1.1.1.1\t\t cena do spoje:   10\n"), format);
		assertEquals("[true, true]", Arrays.toString(tiskni(tisk, 0)));
		// Page index 1 must not exist, so the two-line text fits on one page; a 1x1 image is
		// enough because nothing should be drawn.
		assertEquals(Printable.NO_SUCH_PAGE, tisk.print(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(), format, 1));
	}

	@Test
	public void tiskSeznamuRouteruNaDveStranky() throws Exception {
		DefaultListModel seznam = new DefaultListModel();
		// Seventy entries are meant to span exactly two pages: index 1 must draw and index 2 must
		// be NO_SUCH_PAGE.
		for (int i = 0; i < 70; i++)
			seznam.addElement("10.0.0." + i + "   -   router " + i);
		Printable tisk = new TiskoveRozhrani(seznam, format);
		assertEquals("[true, true]", Arrays.toString(tiskni(tisk, 0)));
		// For the second page, only the drawn flag is checked.
		assertTrue(tiskni(tisk, 1)[1]);
		assertEquals(Printable.NO_SUCH_PAGE, tisk.print(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(), format, 2));
	}
}
