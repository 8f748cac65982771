package model.ospf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reprezentuje ospf sit
 * Obsahuje seznam spoju a routeru
 * Jednotlive spoje obsahuji seznam routeru
 * K nim se da pridat router nebo spoj
 * Ze vstupnich dat se vytvori model 
 * Obsahuje i metody, pro ziskani potrebnych informaci o routerech a spojich
 * 
 */
public class OspfModel {
	
	// routery a spoje obsazene v modelu
	private List<Spoj> spoje = new ArrayList<Spoj>();
	/**
	 * Each IP appears here once. Spoje hold these same Uzel objects, and Spoj's map finds them by
	 * identity.
	 */
	private List<Uzel> routery = new ArrayList<Uzel>();
	
	/**
	 * Pridani spoje do modelu
	 * @param nazev
	 */
	public void pridejSpoj(String nazev) {
		spoje.add(new Spoj(nazev));
	}

	
	/**
	 * Lze pridat jak novy router do modelu, tak pridat jiz existujici router ke Spoji
	 * @param ip ip pridavaneho routeru
	 */
	public void pridejRouter(String ip) {

		// The router always goes into the most recently added spoj. pridejSpoj must come first, or
		// spoje.get(-1) throws. The cost starts at 0 and is set later by upravCenu.
		boolean existuje = false;
		int pozice = 0;
		
		// router ve spoji je reprezentovan odkazem na prvek v modelu (v poli routeru)
		
		for (int i = 0; i < routery.size(); i++) {
			if ( routery.get(i).getIpUzlu() .equals(ip) ) {
				existuje = true;
				pozice = i;
			}
		}
		
		if (existuje) {
			// Reusing the existing Uzel makes a router shared by several spoje the same map key,
			// so obsahujeRouter finds it in each of them.
			spoje.get(spoje.size()-1).pridejRouter(routery.get(pozice), 0);
		} else {
			routery.add(new Uzel(ip));
			spoje.get(spoje.size()-1).pridejRouter(routery.get(routery.size()-1), 0);
		}

	}
	
	/**
	 * Upravi cenu v zadanem Spoji ke kontretnimu routaru
	 * @param spoj jmeno spoje
	 * @param router router
	 * @param cena nova cena
	 */
	public void upravCenu(String spoj, Uzel router, int cena) {
		
		for (Spoj s : spoje) {
			// Every spoj with this name is updated, not just the first.
			if (s.getNazevSpoje().equals(spoj)) {
				s.upravCenu(router, cena);
			}
		}
	}

	
	
	public List<Uzel> getRoutery() {
		return routery;
	}

	public List<Spoj> getSpoje() {
		return spoje;
	}
	
	/**
	 * Vraci textovou reprezentaci modelu
	 * @return model
	 */
	public String modelToString() {

		String text = "";

		for (Spoj s : spoje) {
			text +=  ( "Spoj:  " + s.getNazevSpoje() + "\n" )
					   + s.routeryToString() + "\n";
		} 
		
		return text;
	}

	
	/**
	 * Vraci pocet routeru OSPF modelu
	 * @return pocet routeru
	 */
	public int pocetRouteru() {
		return routery.size();
	}
	
	
	/**
	 * Vraci pocet spoju OSPF modelu
	 * @return pocet spoju
	 */
	public int pocetSpoju() {
		return spoje.size();
	}
	
	
	/**
	 * Vraci objekt routeru podle jeho IP
	 * @param ip ip kterou hledam
	 * @return objekt routeru
	 */
	public Uzel getRouterDleIp(String ip) {
		
		for (Uzel u : routery) {
			if (u.getIpUzlu().equals(ip)) {
				return u;
			}
		}
		
		return null;
	}
	
	
	/**
	 * Vraci pocet spoju ve kterych je obsazen zadany router
	 * @param ip ip routeru
	 * @return pocet spoju ve kterych je obsazen 
	 */
	public int routerVeSpojich(String ip) {
		
		int x = 0;
		
		// An unknown IP leaves a at -1, and the count is then 0.
		int a = -1;
		for (int i = 0; i < routery.size(); i++) {
			if (routery.get(i).getIpUzlu().equals(ip)) {
				a = i;
			}
		}
		
		if (a != -1) {
			for (Spoj s : spoje) {
				if (s.obsahujeRouter(routery.get(a))) {
					x++;
				}
			}	
		}
		
		return x;
	}

	/**
	 * Setridi seznam routeru podle jejich IP adresy
	 */
	public void seradRouteryDleIp() {
		
		// Only the order of routery changes; spoje keep their references. One malformed IP makes
		// the sort throw.
		Collections.sort(this.routery, new IpComparator());
	}
	

}
