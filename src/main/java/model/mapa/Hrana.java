package model.mapa;

/**
 * Hrana obsahuje 2 vrcholy (všechny hrany tohoto modelu mají vždy pouze 2 vrcholy),
 * 2 hodnoty, které udávají cenu k jednomu a druhému koncovému vrcholu.
 * Pokud je cena k některému z koncových vrcholů 0, značí to, že hrana v daném směru nemá cenu.
 * 
 */
public class Hrana {

	private Vrchol vrchol1 = new Vrchol();					// první koncový vrchol
	private int cenaZVrcholu1 = 0;							// cena z prvního vrcholu
	private Vrchol vrchol2 = new Vrchol();					// druhý koncový vrchol
	private int cenaZVrcholu2 = 0;							// cena z druhého vrcholu

	/**
	 * Konstruktor
	 * @param vrchol1 první vrchol hrany
	 * @param cenaZVrcholu1 cena k prvnímu vrcholu
	 * @param vrchol2 druhý vrchol hrany
	 * @param cenaZVrcholu2 cena ke druhému vrcholu
	 */
	public Hrana(Vrchol vrchol1, int cenaZVrcholu1, Vrchol vrchol2, int cenaZVrcholu2) {
		super();
		this.vrchol1 = vrchol1;
		this.cenaZVrcholu1 = cenaZVrcholu1;
		this.vrchol2 = vrchol2;
		this.cenaZVrcholu2 = cenaZVrcholu2;
	}

	
	/**
	 * Metoda vraci cenu z vrcholu 1
	 * @return cena z vrcholu 1
	 */
	public int getCenaZVrcholu1() {
		return this.cenaZVrcholu1;
	}
	
	/**
	 * Metoda vraci cenu z vrcholu 2
	 * @return cena z vrcholu 2
	 */	
	public int getCenaZVrcholu2() {
		return this.cenaZVrcholu2;
	}
	

	public Vrchol getVrchol1() {
		return this.vrchol1;
	}
	
	/**
	 * Metoda vraci vrchol 2
	 * @return druhy konec hrany
	 */
	public Vrchol getVrchol2() {
		return this.vrchol2;
	}

	/**
	 * Metoda vraci jestli je hrana symetricka
	 * Cesta je symetricka, pokud cena ke vrcholu 1 a ke vrcholu 2 je stejna.
	 * Pokud vede hrana do multispoje, je hrana symetricka, protoze nerozlisujeme cenu z jednoho routeru ke spoji,
	 * a ze spoje ke druhemu routeru
	 * @return true, pokud hrana je symetricka, jinak false
	 */
	public boolean jeSymetricka() {
	
		// MapaLoader always passes the multispoj as vrchol2, with cost 0 toward it. Without this
		// check every multispoj edge with a nonzero router cost would count as asymmetric.
		if (( cenaZVrcholu1 == cenaZVrcholu2) || vrchol2.isMultispoj()) {
			return true;
		}
		return false;
	}

	/**
	 * Metoda vraci popis hrany.
	 * @return Cena1  -  Cena2  nebo  Cena1  pokud konci ve spoji.
	 */
	public String getPopisHrany() {
		// A router pair shows both costs, for example "10  -  20". An edge to a multispoj shows
		// only the router's cost, for example "10".
		if (!vrchol2.isMultispoj()) {
			return Integer.toString(cenaZVrcholu1) + "  -  " + Integer.toString(cenaZVrcholu2);
		} else {
			return Integer.toString(cenaZVrcholu1);
		}
	}

}
