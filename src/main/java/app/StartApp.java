/*
 * Starts the program by creating the main OspfWin window and showing it.
 */
package app;

import gui.OspfWin;

public class StartApp {

	public static void main(String[] args) {
		OspfWin hlavniOkno = new OspfWin(); 
		// The window is shown only once its constructor has returned.
		hlavniOkno.setVisible(true);			
	}
}
