package nastaveni;

/**
 * Nastaveni vstupu pro nacteni OSPF dat.
 * Slozka (cesta) a nazvy souboru topologie a jmen routeru, ostatni soubory
 * (ceny routeru) lezi ve stejne slozce. Data se ctou ze souboru nebo z URL adresy.
 */
public class NastaveniVstupu {

	private String cesta = ""; // slozka vcetne oddelovace na konci, "" je pracovni slozka
	private String souborTopologie = "topologie.txt";
	private String souborJmen = "jmena.txt";
	private boolean nacitaniZeSouboru = true; // true soubory, false URL adresa

	public String getCesta() {
		return cesta;
	}

	public void setCesta(String cesta) {
		this.cesta = cesta;
	}

	public String getSouborTopologie() {
		return souborTopologie;
	}

	public void setSouborTopologie(String souborTopologie) {
		this.souborTopologie = souborTopologie;
	}

	public String getSouborJmen() {
		return souborJmen;
	}

	public void setSouborJmen(String souborJmen) {
		this.souborJmen = souborJmen;
	}

	public boolean isNacitaniZeSouboru() {
		return nacitaniZeSouboru;
	}

	public void setNacitaniZeSouboru(boolean nacitaniZeSouboru) {
		this.nacitaniZeSouboru = nacitaniZeSouboru;
	}
}
