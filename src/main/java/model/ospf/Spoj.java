package model.ospf;

import java.util.HashMap;
import java.util.Map;

/**
 * Reprezentuje spoj mezi uzly ze vstupnich dat.
 * Routery do spoje pridi zvlast, vcetne ceny k nim od spoje.
 *
 */
public class Spoj {

	// nazev spoje, identifikacni prvek
	private String nazevSpoje = "";

	// mapa v niz dvojici identifikuju, "<kterym uzlem> ceny ke <kolika>"
	private Map<Uzel, Integer> routeryVeSpoji = new HashMap<Uzel, Integer>();

	/**
	 * Vytvoří objekt spoj, s jeho názvem
	 * 
	 * @param nazevSpoje
	 */
	public Spoj(String nazevSpoje) {

		this.nazevSpoje = nazevSpoje;
	}

	public String getNazevSpoje() {
		return nazevSpoje;
	}

	/**
	 * Do spoje lze pridat dany Router s cenou z routeru do spoje.
	 * 
	 * @param router odkaz na Uzel v rozsahu platnosti daneho modelu
	 * @param cena cena vedena ze spoje
	 */
	public void pridejRouter(Uzel router, int cena) {

		// put replaces the cost of a router that is already present, so each router is counted
		// once.
		routeryVeSpoji.put(router, cena);
	}

	/**
	 * Vytvori textovou reprezentaci spoje, tedy jeho seznam routeru.
	 * 
	 * @return retezec
	 */
	public String routeryToString() {

		String text = "";

		// HashMap order is unspecified, so the line order can differ between runs.
		for (Uzel u : routeryVeSpoji.keySet()) {
			text += ("\t" + u.getIpUzlu() + "\t\t cena do spoje:   "
					+ routeryVeSpoji.get(u) + "\n");
		}

		return text;
	}

	public boolean obsahujeRouter(Uzel router) {
		return routeryVeSpoji.containsKey(router);
	}

	/**
	 * Upravi cenu z daneho routeru do spoje, pokud je router ve spoji.
	 * 
	 * @param router
	 *            ke zadanemu routeru
	 * @param cena
	 *            nova cena
	 */
	public void upravCenu(Uzel router, int cena) {

		// A router that is not in the spoj is not added. The stored costs are never null, so null
		// here means absent.
		if (routeryVeSpoji.remove(router) != null) {
			routeryVeSpoji.put(router, cena);
		}
	}

	/**
	 * Zisti pocet routeru ve spoji
	 * 
	 * @return pocet routeru
	 */
	public int pocetRouteruVeSpoji() {
		// MapaLoader turns a spoj into an edge only when this returns exactly 2.
		return routeryVeSpoji.size();
	}

	public Map<Uzel, Integer> getRouteryVeSpoji() {
		// The live map is returned. MapaLoader reads costs from it directly.
		return routeryVeSpoji;
	}

}
