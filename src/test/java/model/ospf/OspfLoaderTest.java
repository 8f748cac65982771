/*
 * Tests OspfLoader reading a folder of text files into OspfModel. The topology gives the links and
 * routers, each <ip>.txt gives that router's costs, and a names file gives the names. The tests
 * check the routers, links and costs, the progress value, the names, and the IOException messages
 * for a missing cost file and a non-numeric cost.
 */
package model.ospf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JProgressBar;

import nastaveni.NastaveniVstupu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OspfLoaderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void nacteniSlozkySeZpetnymiLomitky() throws Exception {
		NastaveniVstupu nastaveni = new NastaveniVstupu();
		// tak slozku uklada NastaveniDialog
		nastaveni.setCesta(TestovaciData.slozka().getPath().replace("/", "\\") + "\\");
		JProgressBar progress = new JProgressBar();
		OspfModel model = TestovaciData.nacti(nastaveni, progress);

		List<String> ip = new ArrayList<String>();
		for (Uzel u : model.getRoutery())
			ip.add(u.getIpUzlu());
		assertEquals("[1.1.1.1, 2.2.2.2, 3.3.3.3, 10.10.10.10]", ip.toString());
		// Progress is set to the router index after each file, so with four routers the last value
		// is 3.
		assertEquals(3, progress.getValue());

		// stub sit 192.168.1.0 spojem neni
		assertEquals(3, model.pocetSpoju());
		Spoj dvojice = model.getSpoje().get(0);
		assertEquals("10.0.12.1", dvojice.getNazevSpoje());
		assertEquals(Integer.valueOf(10), dvojice.getRouteryVeSpoji().get(model.getRouterDleIp("1.1.1.1")));
		assertEquals(Integer.valueOf(20), dvojice.getRouteryVeSpoji().get(model.getRouterDleIp("2.2.2.2")));
		Spoj trojice = model.getSpoje().get(1);
		assertEquals(3, trojice.pocetRouteruVeSpoji());
		assertEquals(Integer.valueOf(1), trojice.getRouteryVeSpoji().get(model.getRouterDleIp("1.1.1.1")));
		assertEquals(Integer.valueOf(5), trojice.getRouteryVeSpoji().get(model.getRouterDleIp("3.3.3.3")));

		assertEquals("Brno hlavní", model.getRouterDleIp("2.2.2.2").getNazevUzlu());
		assertEquals("Plzeň", model.getRouterDleIp("3.3.3.3").getNazevUzlu());
		// radek bez jmena jmeno nenastavi: OspfWin porovnava s "" pomoci !=
		assertSame("", model.getRouterDleIp("10.10.10.10").getNazevUzlu());
	}

	@Test
	public void chybejiciSouborCenJeVeZprave() throws Exception {
		File slozka = tmp.newFolder();
		Files.copy(new File(TestovaciData.slozka(), "topologie.txt").toPath(), new File(slozka, "topologie.txt").toPath());
		String chyba = chybaNacteniCen(slozka);
		// Only the topology is copied, so the cost files are missing. The message must contain the
		// full path of a cost file in this folder.
		assertTrue(chyba, chyba.contains(new File(slozka, "2.2.2.2.txt").getPath()));
	}

	@Test
	public void cenaKteraNeniCislemJeChyba() throws Exception {
		File slozka = tmp.newFolder();
		Files.write(new File(slozka, "topologie.txt").toPath(),
				"Link State ID: 10.0.0.1\n Attached Router: 1.1.1.1\n".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(slozka, "1.1.1.1.txt").toPath(),
				"(Link ID) Designated Router address: 10.0.0.1\n TOS 0 Metrics: deset\n".getBytes(StandardCharsets.UTF_8));
		// In " TOS 0 Metrics: deset" the loader takes the first word after "Metrics:", which is
		// "deset". parseInt then fails, and the error is rethrown as an IOException that names
		// 1.1.1.1.txt.
		String chyba = chybaNacteniCen(slozka);
		assertTrue(chyba, chyba.contains("1.1.1.1.txt"));
	}

	/** Nacte topologii a ceny ze slozky; vrati zpravu IOException, kterou nacteni cen skonci. */
	private static String chybaNacteniCen(File slozka) throws IOException {
		NastaveniVstupu nastaveni = new NastaveniVstupu();
		// The trailing separator is needed because the loader joins the folder and the file name
		// with no separator between them.
		nastaveni.setCesta(slozka.getPath() + File.separator);
		OspfModel model = new OspfModel();
		new OspfLoader().nactiTopologii(model, nastaveni);
		try {
			new OspfLoader().nactiCeny(model, new JProgressBar(), nastaveni);
		} catch (IOException e) {
			return e.getMessage();
		}
		// The test fails if loading the costs ends without an IOException.
		throw new AssertionError("nacteni cen neskoncilo chybou");
	}
}
