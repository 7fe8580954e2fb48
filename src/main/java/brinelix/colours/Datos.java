/*
 * Pairs a name with an integer value, both given defaults in the constructor.
 */
package brinelix.colours;

public class Datos {
	String Nombre;
	int Valor;

	public Datos() {
		this.Nombre = "";
		this.Valor = 0;
	}

	
}
