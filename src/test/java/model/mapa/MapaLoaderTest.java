/*
 * Converts the loaded OSPF test model into map models and checks the resulting vertices and edges.
 * One test covers the whole network and one covers a depth-1 part around a chosen router. The
 * edges are compared as text strings built by a helper.
 */
package model.mapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import model.ospf.OspfModel;
import model.ospf.TestovaciData;

import org.junit.Test;

public class MapaLoaderTest {

	/** Hrany jako "vrchol1 cena1 - cena2 vrchol2 (a)symetricka". */
	private static List<String> hrany(MapaModel mapa) {
		// Each edge becomes "vertex1 cost1 - cost2 vertex2 sym|asym". The order of the two
		// vertices depends on how the loader built the edge.
		List<String> hrany = new ArrayList<String>();
		for (Hrana h : mapa.getHrany())
			hrany.add(h.getVrchol1().getPopis() + " " + h.getCenaZVrcholu1() + " - " + h.getCenaZVrcholu2() + " "
					+ h.getVrchol2().getPopis() + (h.jeSymetricka() ? " sym" : " asym"));
		return hrany;
	}

	@Test
	public void celaMapa() throws Exception {
		MapaModel mapa = new MapaModel();
		new MapaLoader().prevedModel(TestovaciData.nacti(), mapa);

		assertFalse(mapa.isCastSite());
		assertEquals(5, mapa.pocetVrcholu());
		List<String> hrany = hrany(mapa);
		// There are five edges: the router pair edge, three edges to the multispoj, and one more
		// edge involving 10.10.10.10.
		assertEquals(5, hrany.size());
		// dvojice routeru je jedna hrana s ruznymi cenami, ktere patri svym routerum
		assertTrue(hrany.toString(), hrany.get(0).equals("1.1.1.1 10 - 20 2.2.2.2 asym")
				|| hrany.get(0).equals("2.2.2.2 20 - 10 1.1.1.1 asym"));
		// spoj tri routeru je multispoj s hranou ke kazdemu
		assertTrue(hrany.containsAll(List.of("1.1.1.1 1 - 0 Multispoj1 sym", "2.2.2.2 1 - 0 Multispoj1 sym",
				"3.3.3.3 5 - 0 Multispoj1 sym")));
		for (Vrchol v : mapa.getVrcholy()) {
			// Only Multispoj1 may be flagged as a multispoj, and every router vertex must not be.
			assertEquals(v.getPopis(), v.getPopis().equals("Multispoj1"), v.isMultispoj());
			if (v.getPopis().equals("3.3.3.3"))
				assertEquals("Plzeň", v.getNazev());
		}
	}

	@Test
	public void castSiteHloubky1() throws Exception {
		OspfModel ospf = TestovaciData.nacti();
		MapaModel mapa = new MapaModel();
		new MapaLoader().prevedCastModelu(ospf, mapa, "1.1.1.1", 1);

		assertTrue(mapa.isCastSite());
		// The chosen centre router is expected as the first vertex of the partial map.
		assertEquals("1.1.1.1", mapa.getVrcholy().get(0).getPopis());
		// spoj 3.3.3.3 - 10.10.10.10 je az ve hloubce 2
		assertEquals(4, mapa.pocetVrcholu());
		assertEquals(4, mapa.pocetHran());
		for (String h : hrany(mapa))
			assertFalse(h, h.contains("10.10.10.10"));
	}
}
