package model.mapa;

import java.util.ArrayList;
import java.util.List;

import model.ospf.OspfModel;
import model.ospf.Spoj;
import model.ospf.Uzel;

/**
 * Converts an OspfModel into a MapaModel. A spoj with exactly two routers becomes one edge between
 * them. A spoj with any other count becomes a multispoj vertex, linked by an edge to each of its
 * routers.
 */
public class MapaLoader {
	
	/**
	 * Metoda prida do modelu vykreslovaci mapy hrany a vrcholy, ze vstupnich dat.
	 * Spoj se dvema routery se prevede na hranu mezi nimi,
	 * ostatni spoje (multispoje) se oznaci jako vrcholy.
	 * @param vstup
	 * @param vystup
	 */
	public void prevedModel(OspfModel vstup, MapaModel vystup) {

		int pocetMultispoju = 0;
		
		// pomocne promenne
		int cena1 = 0;
		int cena2 = 0;
		String popisek1 = "";
		String popisek2 = "";
		String ip = "";
		String ip1 = "";
		String ip2 = "";
		
		// ze spoju vytahnem vsechny routry
		// vytahnu jejich reprezentaci (ip jmeno atd) a pridam do modelu
		
		for (Spoj spoj : vstup.getSpoje() ) {
			
			// A spoj with one router, or with three or more, goes to the multispoj branch.
			if (spoj.pocetRouteruVeSpoji() == 2) { // dva routery spojim primo hranou
				
				for ( Uzel u : spoj.getRouteryVeSpoji().keySet() ) { // naplnim popisy hrany
					// An empty ip1 marks the first map entry. HashMap order decides which router
					// becomes vrchol1, so the two costs stay paired with their own routers, not
					// with a fixed side.
					if (ip1.equals("")) { // prvni zaznam
						ip1 = u.getIpUzlu();
						popisek1 = u.getNazevUzlu();
						cena1 = spoj.getRouteryVeSpoji().get(u);
					} else {
						ip2 = u.getIpUzlu();
						popisek2 = u.getNazevUzlu();
						cena2 = spoj.getRouteryVeSpoji().get(u);
					}
				}
				vystup.pridejHranu(ip1, ip2, popisek1, popisek2, cena1, cena2);
				// Without this reset the next two-router spoj would skip the first branch, fill
				// only ip2 and pair it with the previous ip1.
				ip1 = "";
				ip2 = "";
				
			} else { // multispoj
				 
				// The counter makes multispoj names unique, such as "Multispoj3" for the third
				// one. MapaModel merges vertices with equal popis, so equal names would join
				// separate spoje.
				pocetMultispoju++;	

				for (Uzel u : spoj.getRouteryVeSpoji().keySet()) {
					ip = u.getIpUzlu();
					popisek1 = u.getNazevUzlu();
					// The multispoj is always the second endpoint, with cost 0 toward it. Hrana
					// relies on this when it treats such an edge as symmetric.
					vystup.pridejHranu(ip, "Multispoj" + Integer.toString(pocetMultispoju), popisek1, "", spoj.getRouteryVeSpoji().get(u), 0);
				}
			}
		}	
		// vsechno hezky v modelu vykreslovaci mapy
	}
	
	
	/**
	 * Metoda prevede pouze cast modelu, ze zadaneho vstupniho modelu ospfmodel do 
	 * vystupni mapy.
	 * Vychazi z metody prevedModel()
	 * Zacina routerem se zadanou ip a v kazdem kroku (do zadane hloubky)
	 * pridava spoje aktualnich routeru a vsechny routery na nich.
	 * Nakonec doplni spoje, ktere obsahuji pouze aktualni routery,
	 * a stejnym zpusobem jako v metode prevedModel() je vlozi do mapy.
	 * 
	 * @param vstup
	 * @param vystup
	 * @param ipRouteru ip pocatecniho routru
	 * @param hloubka hloubka stromu umisteneho v modelu
	 */
	public void prevedCastModelu(OspfModel vstup, MapaModel vystup, String ipRouteru, int hloubka) {
		
		List<Spoj> aktualniSpoje = new ArrayList<Spoj>();
		List<Uzel> aktualniRoutery = new ArrayList<Uzel>();
		List<Uzel> pomocneR = new ArrayList<Uzel>();
		List<Spoj> pomocneS = new ArrayList<Spoj>();

		// ipRouteru must belong to a router in vstup, because its name is read further below.
		aktualniRoutery.add(vstup.getRouterDleIp(ipRouteru));
		
		// nafiluju aktualni spoje a routery
		for (int i = 0; i < hloubka; i++) { // stupen
			
			for (Spoj s : vstup.getSpoje()) { // spoje
				
				if (!aktualniSpoje.contains(s)) {
					
					// New routers and spoje wait in pomocneR and pomocneS until the round ends.
					// This way each round grows by exactly one hop, and aktualniRoutery is not
					// changed while it is iterated.
					for (Uzel u : aktualniRoutery) { // routery na spoji
						
						if (s.obsahujeRouter(u)) {
							if (!pomocneS.contains(s)) {
								pomocneS.add(s);
							}
							// pridam routery spoje, ktere tam jeste nejsou
							
							for (Uzel router : s.getRouteryVeSpoji().keySet()) {
								if ((!aktualniRoutery.contains(router)) && !pomocneR.contains(router)) {
									pomocneR.add(router);
								}
							}
							
						}
					}
				}
			}
			
			aktualniRoutery.addAll(pomocneR); // pridam nove routery
			pomocneR.clear();
			aktualniSpoje.addAll(pomocneS); // pridam nove spoje	
			pomocneS.clear();
		}
		
		// jeste chci doplnit mezi aktualni spoje takovy, ktery obsahuje pouze aktualni routery
		boolean jeSoucasti = true;
		// This adds spoje whose routers were all reached, even though they were never found
		// through a spoj. With hloubka 0 only spoje that contain just the start router qualify.
		for (Spoj s : vstup.getSpoje() ) {

			if ( !aktualniSpoje.contains(s) ) {
				for ( Uzel u : s.getRouteryVeSpoji().keySet() ) {
					if ( !aktualniRoutery.contains(u) ) {
						jeSoucasti = false;
					}
				}
				
				if (jeSoucasti) {
					aktualniSpoje.add(s);
				}
				jeSoucasti = true; // reset pro dalsi spoj
				
			}
		}
		
		
		
		
		// rozeberu aktualni spoje a routery do mapy, jako metoda prevedModel()

		int pocetMultispoju = 0;
		
		// pomocne promenne
		int cena1 = 0;
		int cena2 = 0;
		String popisek1 = "";
		String popisek2 = "";
		String ip = "";
		String ip1 = "";
		String ip2 = "";
	
		// The start router is added first, so it keeps index 0 even when no spoj is included.
		vystup.pridejPrvniVrchol(ipRouteru, vstup.getRouterDleIp(ipRouteru).getNazevUzlu());

		for (Spoj spoj : aktualniSpoje ) {
			if (spoj.pocetRouteruVeSpoji() == 2) { // dva routery spojim primo hranou
				
				for ( Uzel u : spoj.getRouteryVeSpoji().keySet() ) {
					// naplnim popisy hrany
					if (ip1.equals("")) { // prvni zaznam
						ip1 = u.getIpUzlu();
						popisek1 = u.getNazevUzlu();
						cena1 = spoj.getRouteryVeSpoji().get(u);
					} else {
						ip2 = u.getIpUzlu();
						popisek2 = u.getNazevUzlu();
						cena2 = spoj.getRouteryVeSpoji().get(u);
					}
				}
				vystup.pridejHranu(ip1, ip2, popisek1, popisek2, cena1, cena2);
				ip1 = "";
				ip2 = "";
				
			} else { // multispoj
				pocetMultispoju++;	
				for (Uzel u : spoj.getRouteryVeSpoji().keySet()) {
					ip = u.getIpUzlu();
					popisek1 = u.getNazevUzlu();
					vystup.pridejHranu(ip, "Multispoj" + Integer.toString(pocetMultispoju), popisek1, "", spoj.getRouteryVeSpoji().get(u), 0);
				}
			}	
		}	
		
		vystup.setCastSite(true); // poznamenam si v modelu mapy, ze jde o cast site
		
	}
	
	
}
