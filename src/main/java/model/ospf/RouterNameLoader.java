package model.ospf;

import java.io.BufferedReader;
import java.io.IOException;

import nastaveni.NastaveniVstupu;

/**
 * Nacita jmena routeru ze souboru jmen, radky ve tvaru "<ip> <jmeno>".
 * 
 */
public class RouterNameLoader {

	/**
	 * Nastavi jmena routerum modelu. Prazdne radky, radky bez jmena
	 * a IP adresy, ktere nejsou routerem modelu, se preskoci.
	 * @param ospfModel model s nactenymi routery
	 * @param nastaveni odkud se cte
	 * @throws IOException pokud nelze soubor precist
	 */
	public void nactiJmenaRouteru(OspfModel ospfModel, NastaveniVstupu nastaveni) throws IOException {

		BufferedReader vstup = OspfLoader.otevriVstup(nastaveni, nastaveni.getSouborJmen());
		try {
			String radek;
			while ((radek = vstup.readLine()) != null) {
				// jmeno je zbytek radku za IP, nikdy neni prazdne (OspfWin porovnava jmena s "")
				String[] casti = radek.trim().split("\\s+", 2);
				Uzel router = ospfModel.getRouterDleIp(casti[0]);
				if (casti.length == 2 && router != null) {
					router.setNazevUzlu(casti[1]);
				}
			}
		} finally {
			vstup.close();
		}
	}
}
