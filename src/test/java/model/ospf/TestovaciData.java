/*
 * Builds an OspfModel from the test resource folder in a fixed order: topology first, then costs,
 * then routers sorted by IP, then router names. The progress bar maximum comes from the router
 * count, so it is set only after the topology is loaded.
 */
package model.ospf;

import java.io.File;
import java.io.IOException;

import javax.swing.JProgressBar;

import nastaveni.NastaveniVstupu;

/**
 * Testovaci OSPF data (src/test/resources/ospf) a jejich nacteni v poradi OspfWin.nacteniDat.
 */
public class TestovaciData {

	public static File slozka() throws Exception {
		// Finds the folder through topologie.txt on the classpath; if that resource is missing,
		// getResource returns null and toURI throws NullPointerException.
		return new File(TestovaciData.class.getResource("/ospf/topologie.txt").toURI()).getParentFile();
	}

	public static OspfModel nacti(NastaveniVstupu nastaveni, JProgressBar progress) throws IOException {
		OspfModel model = new OspfModel();
		OspfLoader ospfLoader = new OspfLoader();
		ospfLoader.nactiTopologii(model, nastaveni);
		// The maximum is one less than the router count, so five routers give 4.
		progress.setMaximum(model.pocetRouteru() - 1);
		ospfLoader.nactiCeny(model, progress, nastaveni);
		model.seradRouteryDleIp();
		new RouterNameLoader().nactiJmenaRouteru(model, nastaveni);
		return model;
	}

	public static OspfModel nacti() throws Exception {
		NastaveniVstupu nastaveni = new NastaveniVstupu();
		// getPath has no trailing separator, so one is appended to the folder path.
		nastaveni.setCesta(slozka().getPath() + File.separator);
		return nacti(nastaveni, new JProgressBar());
	}
}
