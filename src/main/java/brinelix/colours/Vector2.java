/*
 * Mutable pair of float coordinates. setI truncates toward zero, so 2.7 becomes 2 and -2.7 becomes
 * -2.
 */
package brinelix.colours;

public class Vector2 {
	public float X,Y;
	public Vector2(float PfX, float PfY){
		X = PfX;
		Y = PfY;
	}		
	public void setF(float pX, float pY){
		X = pX;
		Y = pY;
	}	
	public void setI(float pX, float pY){
		X = (int) pX;
		Y = (int) pY;
	}	
	public Vector2 Clone(){
		return new Vector2(X, Y);
	}
}
