/*
 * Tests the map window through its buttons. Before each test the main window is pointed at the
 * shared test topology, the data are loaded, and "Zobrazit mapu" is clicked. The test then checks
 * the count label, the switch between layout modes, zoom, PNG export and closing. Exports go to a
 * temporary folder. All frames are disposed after each test so that windows do not carry over into
 * the next one.
 */
package gui;

import static gui.Okna.klikni;
import static gui.Okna.kliknisDialogem;
import static gui.Okna.nacti;
import static gui.Okna.nastavSoubor;
import static gui.Okna.tlacitko;
import static gui.Okna.vsechny;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

import model.ospf.TestovaciData;

import edu.uci.ics.jung.graph.Vertex;
import edu.uci.ics.jung.visualization.VisualizationViewer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MapaWinTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private MapaWin mapa;

	@Before
	public void zobrazitMapu() throws Exception {
		OspfWin okno = new OspfWin();
		nastavSoubor(okno, new File(TestovaciData.slozka(), "topologie.txt").getPath());
		nacti(okno);
		klikni(tlacitko(okno, "Zobrazit mapu"));
		// Okna.okno returns the last showing MapaWin, which is the window just opened by the
		// click.
		mapa = Okna.okno(MapaWin.class);
	}

	@After
	public void zavrit() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	@Test
	public void celaMapa() {
		assertTrue(mapa.isVisible());
		// The test data give five vertices and five edges, the same counts MapaLoaderTest expects
		// for the whole map.
		assertEquals(" Celkový počet vrcholů: 5   Celkový počet hran: 5", vsechny(mapa, JLabel.class).get(0).getText());
	}

	@Test
	public void rozvrhovaniZoomUlozeniAZavreni() throws Exception {
		klikni(tlacitko(mapa, "Ruční rozvrhování"));
		// The two layout buttons are expected to be enabled in turn, so only the mode not in use
		// can be chosen.
		assertFalse(tlacitko(mapa, "Ruční rozvrhování").isEnabled());
		assertTrue(tlacitko(mapa, "Automatické rozvrhování").isEnabled());
		klikni(tlacitko(mapa, "Automatické rozvrhování"));
		assertTrue(tlacitko(mapa, "Ruční rozvrhování").isEnabled());
		assertFalse(tlacitko(mapa, "Automatické rozvrhování").isEnabled());

		klikni(tlacitko(mapa, "Zoom +"));
		final File soubor = new File(tmp.getRoot(), "mapa.png");
		Consumer<JDialog> ulozit = d -> {
			JFileChooser vyber = vsechny(d, JFileChooser.class).get(0);
			// The chooser's filter has to accept folders, or the user could not move through
			// directories to the target file.
			assertTrue(vyber.getFileFilter().accept(tmp.getRoot())); // slozky lze prochazet
			vyber.setSelectedFile(soubor);
			vyber.approveSelection();
		};
		kliknisDialogem(tlacitko(mapa, "Uložit jako *.PNG"), ulozit);
		BufferedImage obrazek = ImageIO.read(soubor);
		// bez zoomu ma obrazek 610 * 3.8 = 2318 bodu
		assertTrue("" + obrazek.getWidth(), obrazek.getWidth() > 2318);

		// po Zoom - lezi kazdy router v obrazku na sve poloze v rozvrhu krat meritko
		klikni(tlacitko(mapa, "Ruční rozvrhování"));
		klikni(tlacitko(mapa, "Zoom -"));
		klikni(tlacitko(mapa, "Zoom -"));
		kliknisDialogem(tlacitko(mapa, "Uložit jako *.PNG"), ulozit);
		obrazek = ImageIO.read(soubor);
		VisualizationViewer vv = vsechny(mapa, VisualizationViewer.class).get(0);
		double meritko = vv.getLayoutTransformer().getScale();
		int routery = 0;
		for (Object v : vv.getGraphLayout().getGraph().getVertices()) {
			Point2D poloha = vv.getGraphLayout().getLocation((Vertex) v);
			// Layout coordinates are multiplied by the viewer's scale and cut to whole pixels. For
			// example, a router at x = 300 with scale 0.5 is looked up at pixel 150.
			int x = (int) (poloha.getX() * meritko), y = (int) (poloha.getY() * meritko);
			// The bounds check keeps getRGB from throwing for a vertex that falls outside the
			// saved image.
			if (x < obrazek.getWidth() && y < obrazek.getHeight() && obrazek.getRGB(x, y) == Color.orange.getRGB())
				routery++;
		}
		// Four of the five vertices are expected to be drawn orange; the remaining vertex is the
		// multispoj in this data.
		assertEquals(4, routery);

		klikni(tlacitko(mapa, "Zavřít graf"));
		assertFalse(mapa.isVisible());
	}
}
