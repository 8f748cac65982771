/*
 * Drives the main OSPF window end to end through its buttons, menus and dialogs, using the Okna
 * helpers. Each test starts from a new OspfWin and a path to the shared test topology, then loads
 * data from a file or from a local HTTP server. Assertions read the data text, the router list,
 * the labels next to fixed captions and the shown messages. The tests also cover the
 * part-of-network dialog, the about dialog and exit. Every frame is disposed after each test.
 */
package gui;

import static gui.Okna.klikni;
import static gui.Okna.kliknisDialogem;
import static gui.Okna.nacti;
import static gui.Okna.nastavSoubor;
import static gui.Okna.tlacitko;
import static gui.Okna.vsechny;
import static gui.Okna.zprava;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import model.ospf.TestovaciData;
import nastaveni.NastaveniVstupu;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import app.StartApp;

import com.sun.net.httpserver.HttpServer;

public class OspfWinTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private OspfWin okno;
	private String topologie;

	@Before
	public void pripravit() throws Exception {
		okno = new OspfWin();
		topologie = new File(TestovaciData.slozka(), "topologie.txt").getPath();
	}

	@After
	public void zavrit() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	private List<String> seznamRouteru() {
		JList list = vsechny(okno, JList.class).get(0);
		List<String> polozky = new ArrayList<String>();
		for (int i = 0; i < list.getModel().getSize(); i++)
			polozky.add(list.getModel().getElementAt(i).toString());
		return polozky;
	}

	/** Text popisku, ktery stoji v oknu o posun popisku za popiskem s textem popis. */
	private String popisekZa(String popis, int posun) {
		// The lookup is by position in the component tree. It relies on the value label standing a
		// fixed number of labels after its caption, and it breaks if labels are added in between.
		List<JLabel> popisky = vsechny(okno, JLabel.class);
		for (int i = 0; i < popisky.size(); i++)
			if (popis.equals(popisky.get(i).getText()))
				return popisky.get(i + posun).getText();
		// This is reached only when no label carries the caption text.
		throw new AssertionError(popis);
	}

	/** Vybere router v seznamu a vrati zobrazene podrobnosti. */
	private String podrobnosti(int index) throws Exception {
		final JList list = vsechny(okno, JList.class).get(0);
		// The selection is set on the event dispatch thread and waited for, so the labels are
		// already updated when they are read.
		SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(index));
		return popisekZa("IP adresa routeru:", 3) + " | " + popisekZa("IP adresa routeru:", 4) + " | "
				+ popisekZa("IP adresa routeru:", 5);
	}

	@Test
	public void spusteniOtevreHlavniOkno() {
		// Starting the application is expected to show its own OspfWin, which Okna.okno then finds
		// among the showing frames.
		StartApp.main(new String[0]);
		OspfWin hlavni = Okna.okno(OspfWin.class);
		assertNotNull(hlavni);
		assertEquals("Vizualizátor sítě OSPF routerů", hlavni.getTitle());
		JTabbedPane zalozky = vsechny(hlavni, JTabbedPane.class).get(0);
		assertEquals("OSPF data", zalozky.getTitleAt(0));
		assertEquals("Seznam routerů v síti", zalozky.getTitleAt(1));
		List<String> menu = new ArrayList<String>();
		for (JMenu m : vsechny(hlavni.getJMenuBar(), JMenu.class))
			menu.add(m.getText());
		assertEquals("[Program, OSPF mapa, Nápověda]", menu.toString());
		// The toolbar must hold exactly three buttons, and each must have a 16-pixel-wide icon.
		List<AbstractButton> nastroje = vsechny(vsechny(hlavni, JToolBar.class).get(0), AbstractButton.class);
		assertEquals(3, nastroje.size());
		for (AbstractButton b : nastroje) {
			Icon ikona = b.getIcon();
			assertEquals(16, ikona.getIconWidth());
		}
	}

	@Test
	public void nastaveniANacteniZeSouboru() throws Exception {
		nastavSoubor(okno, topologie);
		assertEquals("Data byla úspěšně načtena", nacti(okno));

		String text = vsechny(okno, JTextArea.class).get(0).getText();
		assertTrue(text, text.contains("Spoj:  10.0.12.1\n") && text.contains("\t1.1.1.1\t\t cena do spoje:   10\n"));
		assertEquals("[1.1.1.1   -   Praha, 2.2.2.2   -   Brno hlavní, 3.3.3.3   -   Plzeň, 10.10.10.10]",
				seznamRouteru().toString());
		assertEquals("4", popisekZa("Celkový počet routerů:", 1));
		assertEquals("3", popisekZa("Celkový počet spojů:", 1));
		assertEquals("3.3.3.3 | Plzeň | 2", podrobnosti(2));
	}

	@Test
	public void stornoNastaveniNemeni() throws Exception {
		// The first path is set and confirmed. The second change is cancelled, so loading must
		// still read the valid topology.
		nastavSoubor(okno, topologie);
		kliknisDialogem(tlacitko(okno, "Nastavení"), d -> {
			vsechny(d, JTextField.class).get(0).setText("/neexistuje/topologie.txt");
			tlacitko(d, "Storno").doClick();
		});
		assertEquals("Data byla úspěšně načtena", nacti(okno));
	}

	@Test
	public void nacteniZUrl() throws Exception {
		final File slozka = TestovaciData.slozka();
		// Port 0 lets the system pick a free port on the loopback address, and the real port is
		// read back when the URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", vymena -> {
			// The request path is resolved inside the test data folder, so "/topologie.txt" serves
			// the same file the file-based tests read.
			File soubor = new File(slozka, vymena.getRequestURI().getPath());
			byte[] data = soubor.isFile() ? Files.readAllBytes(soubor.toPath()) : new byte[0];
			// Missing files get 404. A length of -1 tells the server there is no body, which also
			// covers an empty existing file.
			vymena.sendResponseHeaders(soubor.isFile() ? 200 : 404, data.length == 0 ? -1 : data.length);
			vymena.getResponseBody().write(data);
			vymena.close();
		});
		server.start();
		try {
			final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/topologie.txt";
			kliknisDialogem(tlacitko(okno, "Nastavení"), d -> {
				// The second radio button switches input to URL mode, and the second text field
				// then holds the URL.
				vsechny(d, JRadioButton.class).get(1).doClick();
				vsechny(d, JTextField.class).get(1).setText(url);
				tlacitko(d, "Ok").doClick();
			});
			assertEquals("Data byla úspěšně načtena", nacti(okno));
			assertEquals(4, seznamRouteru().size());
			assertEquals("2.2.2.2 | Brno hlavní | 2", podrobnosti(1));

			// nove otevrene Nastaveni ponecha vstup z URL
			NastaveniVstupu vstup = new NastaveniVstupu();
			vstup.setCesta(url.replace("topologie.txt", ""));
			vstup.setNacitaniZeSouboru(false);
			// The dialog is built around settings that are already in URL mode and confirmed at
			// once. The mode and the base-plus-file split must come back as the same URL.
			tlacitko(new NastaveniDialog(okno, vstup), "Ok").doClick();
			assertFalse(vstup.isNacitaniZeSouboru());
			assertEquals(url, vstup.getCesta() + vstup.getSouborTopologie());
		} finally {
			// Stopping in finally frees the port even when an assertion above fails.
			server.stop(0);
		}
	}

	@Test
	public void chybaNacteniPonechaPredchoziData() throws Exception {
		nastavSoubor(okno, topologie);
		nacti(okno);
		// The file is in an empty temporary folder, so opening it fails. The message is expected
		// to start with the path, as OspfLoader builds it.
		File chybi = new File(tmp.getRoot(), "topologie.txt");
		nastavSoubor(okno, chybi.getPath());
		String hlaseni = nacti(okno);
		assertTrue(hlaseni, hlaseni.startsWith("Nelze načíst vstup " + chybi.getPath()));
		assertEquals(4, seznamRouteru().size());
		// The four routers from the earlier load are still listed, with an empty name for
		// 10.10.10.10.
		assertEquals("10.10.10.10 |  | 1", podrobnosti(3));
	}

	@Test
	public void hledaniRouteruDleIpAJmena() throws Exception {
		nastavSoubor(okno, topologie);
		nacti(okno);
		// Two buttons share the text "Hledat". The first searches by IP and the second by name,
		// matching the two text fields taken below.
		List<AbstractButton> hledat = new ArrayList<AbstractButton>();
		for (AbstractButton b : vsechny(okno, AbstractButton.class))
			if ("Hledat".equals(b.getText()))
				hledat.add(b);
		JTextField ip = vsechny(okno, JTextField.class).get(0);
		JTextField jmeno = vsechny(okno, JTextField.class).get(1);
		JList list = vsechny(okno, JList.class).get(0);

		ip.setText("2.2.2.2");
		klikni(hledat.get(0));
		assertEquals(1, list.getSelectedIndex());
		jmeno.setText("Plzeň");
		klikni(hledat.get(1));
		assertEquals(2, list.getSelectedIndex());
		ip.setText("9.9.9.9");
		// An IP that matches no router shows a message and must leave the previous selection at
		// index 2.
		kliknisDialogem(hledat.get(0), d -> assertEquals("Nenalezen router s těmito parametry hledání.", zprava(d)));
		assertEquals(2, list.getSelectedIndex());
	}

	@Test
	public void castSiteZPoslednihoNacteni() throws Exception {
		nastavSoubor(okno, topologie);
		nacti(okno);
		// Opening and cancelling the dialog with the first data loaded sets up the case where it
		// must later reflect the newer load.
		kliknisDialogem(tlacitko(okno, "Část sítě"), d -> tlacitko(d, "Storno").doClick());

		File slozka = tmp.getRoot();
		zapis(slozka, "topologie.txt", "Link State ID: 10.0.56.5\n Attached Router: 6.6.6.6\n Attached Router: 5.5.5.5\n");
		zapis(slozka, "5.5.5.5.txt", "(Link ID) Designated Router address: 10.0.56.5\n TOS 0 Metrics: 3\n");
		zapis(slozka, "6.6.6.6.txt", "(Link ID) Designated Router address: 10.0.56.5\n TOS 0 Metrics: 4\n");
		zapis(slozka, "jmena.txt", "6.6.6.6 Jih\n");
		nastavSoubor(okno, new File(slozka, "topologie.txt").getPath());
		nacti(okno);
		podrobnosti(1);

		kliknisDialogem(tlacitko(okno, "Část sítě"), d -> {
			JComboBox routery = vsechny(d, JComboBox.class).get(0);
			assertEquals(2, routery.getItemCount());
			// The combo box must list only the routers of the latest load and preselect 6.6.6.6.
			// Setting that same IP must keep it selected.
			assertEquals("6.6.6.6   -   Jih", routery.getSelectedItem());
			((CastSiteDialog) d).nastavIpVyberu("6.6.6.6");
			assertEquals("6.6.6.6   -   Jih", routery.getSelectedItem());
			tlacitko(d, "Zobrazit mapu").doClick();
		});
		MapaWin mapa = Okna.okno(MapaWin.class);
		// Two routers sharing one link give two vertices joined by a single edge.
		assertEquals(" Celkový počet vrcholů: 2   Celkový počet hran: 1", vsechny(mapa, JLabel.class).get(0).getText());
		// centrum vyberu je vykresleno cervene
		File png = tmp.newFile("cast.png");
		mapa.ulozDoSouboru(png);
		BufferedImage obrazek = ImageIO.read(png);
		boolean cervena = false;
		for (int x = 0; x < obrazek.getWidth(); x++)
			for (int y = 0; y < obrazek.getHeight(); y++)
				cervena |= obrazek.getRGB(x, y) == 0xffff0000;
		assertTrue(cervena);

		// sit bez routeru nema co zobrazit
		File prazdna = tmp.newFolder();
		// A topology with only a blank line yields no routers, and the load still reports success.
		zapis(prazdna, "topologie.txt", "\n");
		zapis(prazdna, "jmena.txt", "\n");
		nastavSoubor(okno, new File(prazdna, "topologie.txt").getPath());
		assertEquals("Data byla úspěšně načtena", nacti(okno));
		kliknisDialogem(tlacitko(okno, "Část sítě"), d -> tlacitko(d, "Zobrazit mapu").doClick());
		// With nothing to show, no new map opens, so the last showing MapaWin is still the earlier
		// one.
		assertEquals(mapa, Okna.okno(MapaWin.class));
	}

	private static void zapis(File slozka, String soubor, String text) throws Exception {
		// The files are written as UTF-8, the encoding OspfLoader reads with, so names such as
		// "Plzeň" survive.
		Files.write(new File(slozka, soubor).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void oAplikaci() throws Exception {
		kliknisDialogem(tlacitko(okno, "O aplikaci"), d -> {
			assertEquals("O aplikaci", d.getTitle());
			// The about dialog must be modal, and its Ok button must hide it before the helper
			// does.
			assertTrue(d.isModal());
			tlacitko(d, "Ok").doClick();
			assertFalse(d.isVisible());
		});
	}

	@Test
	@SuppressWarnings("removal")
	public void ukonceni() throws Exception {
		final int[] kod = { -1 };
		// The security manager allows every permission but turns exit into an exception after
		// recording the status, so System.exit cannot end the test JVM.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				kod[0] = status;
				throw new SecurityException("exit");
			}
		});
		try {
			klikni(tlacitko(okno, "Ukončit"));
		} catch (Exception e) {
			// System.exit je zastaven
		} finally {
			// Removing the manager in finally keeps it from affecting later tests.
			System.setSecurityManager(null);
		}
		// The exit button must request status 0. The initial -1 shows when exit was never called.
		assertEquals(0, kod[0]);
	}
}
