package model.mapa;

/**
 * Vrchol simuluje router nebo multispoj jako vrchol grafu
 * Obsahuje popis (ip routeru), nazev a priznak, kterym oznacuje multispoj
 */
public class Vrchol {

	/**
	 * MapaModel uses popis as the key when it joins edges to vertices.
	 */
	private String popis = ""; // napriklad ip routeru
	private String nazev = ""; 
	private boolean multispoj = false;
	
	/**
	 * This leaves popis and nazev empty. Hrana's field defaults use it before its constructor
	 * replaces them.
	 */
	public Vrchol() {
		
	}
	
	public Vrchol(String popis, String nazev) { // Konstruktor
		
		this.popis = popis;
		this.nazev = nazev;
	}
	
	public String getPopis() {
		return popis;
	}

	/**
	 * Vraci true, pokud vrchol simuluje multispoj
	 * @return multispoj
	 */
	public boolean isMultispoj() {
		return multispoj;
	}

	public void setMultispoj(boolean multispoj) {
		this.multispoj = multispoj;
	}

	public void setPopis(String popis) {
		this.popis = popis;
	}
	
	public String getNazev() {
		return this.nazev;
	}
	
	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
	
	
}
