package model.ospf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.JProgressBar;

import nastaveni.NastaveniVstupu;

/**
 * Nacita OSPF data v textove podobe do OspfModelu.
 * Soubor topologie obsahuje network LSA (spoje a routery v nich),
 * soubor <ip routeru>.txt ve stejne slozce obsahuje router LSA s cenami routeru ke spojum.
 * 
 */
public class OspfLoader {

	/**
	 * Nacte spoje a jejich routery ze souboru topologie.
	 * Radek "Link State ID:" pridava spoj, radky "Attached Router:" routery do nej.
	 * @param ospfModel plneny model
	 * @param nastaveni odkud se cte
	 * @throws IOException pokud nelze soubor precist
	 */
	public void nactiTopologii(OspfModel ospfModel, NastaveniVstupu nastaveni) throws IOException {

		BufferedReader vstup = otevriVstup(nastaveni, nastaveni.getSouborTopologie());
		try {
			String radek;
			while ((radek = vstup.readLine()) != null) {
				radek = radek.trim();
				if (radek.startsWith("Link State ID:")) {
					ospfModel.pridejSpoj(adresaZa(radek, radek.indexOf(':')));
				} else if (radek.startsWith("Attached Router:")) {
					ospfModel.pridejRouter(adresaZa(radek, radek.indexOf(':')));
				}
			}
		} finally {
			vstup.close();
		}
	}

	/**
	 * Nacte ceny routeru ke spojum, pro kazdy router ze souboru <ip>.txt.
	 * Radek "(Link ID)" urcuje spoj, nasledujici radek "Metrics:" cenu routeru k nemu.
	 * Linky, ktere nejsou spojem modelu (stub, point-to-point), nic nemeni.
	 * @param ospfModel model s nactenou topologii
	 * @param progress ukazatel prubehu, po routeru i nastaven na i
	 * @param nastaveni odkud se cte
	 * @throws IOException pokud nelze soubor precist nebo cena neni cislo
	 */
	public void nactiCeny(OspfModel ospfModel, JProgressBar progress, NastaveniVstupu nastaveni) throws IOException {

		for (int i = 0; i < ospfModel.pocetRouteru(); i++) {
			Uzel router = ospfModel.getRoutery().get(i);
			String soubor = router.getIpUzlu() + ".txt";
			BufferedReader vstup = otevriVstup(nastaveni, soubor);
			try {
				String radek;
				String spoj = null; // spoj z posledniho radku (Link ID), ktery jeste nema cenu
				while ((radek = vstup.readLine()) != null) {
					radek = radek.trim();
					if (radek.startsWith("(Link ID)")) {
						spoj = adresaZa(radek, radek.lastIndexOf(':'));
					} else if (spoj != null && radek.contains("Metrics:")) {
						try {
							ospfModel.upravCenu(spoj, router,
									Integer.parseInt(adresaZa(radek, radek.indexOf("Metrics:") + 7)));
						} catch (NumberFormatException e) {
							throw new IOException("Chybná cena v souboru " + soubor + ":\n" + radek);
						}
						spoj = null;
					}
				}
			} finally {
				vstup.close();
			}
			progress.setValue(i);
		}
	}

	/**
	 * Vrati prvni slovo za zadanou dvojteckou radku (adresu nebo cenu).
	 */
	private static String adresaZa(String radek, int dvojtecka) {
		return radek.substring(dvojtecka + 1).trim().split("\\s+")[0];
	}

	/**
	 * Otevre vstupni soubor ze slozky nastaveni, nebo ho cte z URL adresy teto slozky.
	 * Pouziva ho i RouterNameLoader.
	 * Oddelovac \ (tak cestu uklada NastaveniDialog) se nahradi oddelovacem systemu.
	 * @param nastaveni slozka a zpusob nacitani
	 * @param nazev nazev souboru ve slozce
	 * @return ctecka textu v UTF-8
	 * @throws IOException se zpravou, ktera vstup jmenuje
	 */
	static BufferedReader otevriVstup(NastaveniVstupu nastaveni, String nazev) throws IOException {

		String zdroj = nastaveni.getCesta() + nazev;
		try {
			InputStream vstup;
			if (nastaveni.isNacitaniZeSouboru()) {
				zdroj = zdroj.replace("\\", File.separator);
				vstup = new FileInputStream(zdroj);
			} else {
				vstup = new URL(zdroj).openStream();
			}
			return new BufferedReader(new InputStreamReader(vstup, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IOException("Nelze načíst vstup " + zdroj + "\n(" + e + ")", e);
		}
	}
}
