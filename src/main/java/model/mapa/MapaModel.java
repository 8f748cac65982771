package model.mapa;

import java.util.ArrayList;
import java.util.List;

/**
 * Model nese data pro kresleni mapy OSFP.
 * Vrcholy a hrany.
 * Vrcholy jsou routery ospf sítě nebo multispoje.
 * Hrany, to jsou spojovací čárky udávající cenu z jednoho koncového vrcholu do druhého.
 * 
 */
public class MapaModel {
	
	private List<Hrana> hrany = new ArrayList<Hrana>();
	private List<Vrchol> vrcholy = new ArrayList<Vrchol>();
	private boolean castSite = false;

	
	
	
	/**
	 *  Prida hranu mezi vrcholy se zadanymi popisy (IP).
	 *  Vrcholy, ktere jeste neexistuji, nejprve prida.
	 * Pokud popis vrcholu obsahuje frazi "Multispoj", je vrchol oznacen jako multispoj.
	 * 
	 * @param  ip1 popis vrcholu 1 pro novou hranu
	 * @param  ip2 popis vrcholu 2 pro novou hranu
	 * @param  nazev1 nazev vrcholu 1
	 * @param  nazev2 nazev vrcholu 2
	 * @param  cena1 cena do vrcholu 1
	 * @param  cena2 cena do vrcholu 2
	 */
	public void pridejHranu(String ip1, String ip2, String nazev1, String nazev2, int cena1, int cena2) {
			
		// overim ze vrcholy existuji
		// pridam vrcholy a nakonec hranu
		
		boolean existujeV1 = false, existujeV2 = false;
		int poziceV1 = 0, poziceV2 = 0;
		
		// jestli existuje vrchol v1
		for (int i = 0; i < vrcholy.size(); i++) {
			// Vertices are matched by popis. There is no break, so the last equal vertex wins.
			if (vrcholy.get(i).getPopis().equals(ip1)) {
				existujeV1 = true;
				poziceV1 = i;
			}
		}
		
		// jestli existuje vrchol v2
		for (int i = 0; i < vrcholy.size(); i++) {
			if (vrcholy.get(i).getPopis().equals(ip2)) {
				existujeV2 = true;
				poziceV2 = i;
			}
		}
		
		

		// neexistuje ani jeden z vrcholu
		if (!existujeV1 && !existujeV2) {
			// pridam vrhol
			vrcholy.add( new Vrchol (ip1, nazev1) );
			// The multispoj flag comes only from the name and is set only when the vertex is
			// created. An existing vertex keeps its flag.
			if (ip1.contains("Multispoj")) {
				vrcholy.get( vrcholy.size()-1 ) .setMultispoj(true);
			}
			// pridam druhej
			vrcholy.add( new Vrchol (ip2, nazev2) );	
			if (ip2.contains("Multispoj")) {
				vrcholy.get( vrcholy.size()-1 ).setMultispoj(true);
			}
			// a pridam hranu mezi ne
			hrany.add(new Hrana( vrcholy.get(vrcholy.size()-2), cena1, vrcholy.get(vrcholy.size()-1), cena2 ));
		}

		// do seznamu je pridanej vrchol 1, ale ne vrchol2
		if (existujeV1 && !existujeV2) {
			
			// pridam druhej
			vrcholy.add( new Vrchol (ip2, nazev2) );	
			if (ip2.contains("Multispoj")) {
				vrcholy.get( vrcholy.size()-1 ).setMultispoj(true);
			}
			// a propojim je spojkou
			Hrana h = new Hrana( vrcholy.get(poziceV1) , cena1, vrcholy.get(vrcholy.size()-1) , cena2);
			hrany.add(h);
		}

		// do seznamu je pridanej vrchol 2, ale ne vrchol1
		if (!existujeV1 && existujeV2) {	
			// pridam vrhol 1
			vrcholy.add( new Vrchol (ip1, nazev1) );	
			if (ip1.contains("Multispoj")) {
				vrcholy.get( vrcholy.size()-1 ).setMultispoj(true);
			}
			// napojim ho spojkou na vrchol2
			Hrana h = new Hrana( vrcholy.get(vrcholy.size()-1) , cena1, vrcholy.get(poziceV2) , cena2);
			hrany.add(h);
		}
			
		
		// oba uz jsou jsou v seznamu
		if (existujeV1 && existujeV2) {
			// Edges are never deduplicated. Calling this twice with the same ends adds two edges.
			Hrana h = new Hrana( vrcholy.get(poziceV1) , cena1, vrcholy.get(poziceV2) , cena2);
			hrany.add(h);
		}
		
		
	}
	
	
	
	/**
	 * Pridam do seznamu prvni vrchol
	 * @param ip
	 * @param nazev
	 */
	public void pridejPrvniVrchol(String ip, String nazev) {
		// This adds no duplicate check and no multispoj flag. pridejHranu later finds this vertex
		// by its popis.
		vrcholy.add(new Vrchol (ip, nazev));
	}
	

	
	/**
	 * Vraci pocet vrcholu v modelu.
	 * @return pocet vrcholu
	 */
	public int pocetVrcholu() {
		return vrcholy.size();
	}
	
	/**
	 * Vraci pocet hran v modelu.
	 * @return pocet hran
	 */
	public int pocetHran() {
		return hrany.size();
	}
	
	public List<Hrana> getHrany() {
		// The live list is returned, so changes made by the caller change the model.
		return hrany;
	}
	
	public List<Vrchol> getVrcholy() {
		return vrcholy;
	}
	
	/**
	 * Z listu vrcholu vrati pozici zadaneho vrcholu
	 * @param v vrchol v listu vrcholu
	 * @return pozice
	 */
	public int getIndexVrcholu(Vrchol v) {
		// Vrchol does not override equals, so this looks up the same object and returns -1 when it
		// is absent.
		return vrcholy.indexOf(v);
	}

	public boolean isCastSite() {
		return castSite;
	}

	public void setCastSite(boolean castSite) {
		this.castSite = castSite;
	}
}
