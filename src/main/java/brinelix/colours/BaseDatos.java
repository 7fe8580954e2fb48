/*
 * Wraps one SQLite database file of name/value rows. The constructor opens and then closes it.
 * Callers reopen with AbrirBD, create a table, then use the add, update, read and delete helpers.
 * Each helper does nothing and returns its zero or null default while the connection is closed.
 */
package brinelix.colours;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class BaseDatos {

	String TAG = "colours";
	private SQLiteDatabase database;
	String nombreBD = "";
	String NombreTabla = "";
	/**
	 * Built while NombreTabla is still empty; CrearTabla rebuilds it with the real table name
	 * before running it.
	 */
	String CrearTabla = "CREATE TABLE IF NOT EXISTS "+NombreTabla+" (userID INT PRIMARY KEY, Nombre VARCHAR(10), valor INT);";
	Context Context;
	
	public BaseDatos(Context pContext, String pNBD) {

		Context = pContext;
		nombreBD =""+pNBD;
		
		// Opening and closing at once creates the file with no table and leaves the connection
		// closed.
		AbrirBD();
		
		CerrarBD();		
	}
	
	public void CrearTabla(String pNombreTabla){
		
		NombreTabla = ""+pNombreTabla;
		
		CrearTabla = "CREATE TABLE IF NOT EXISTS "+NombreTabla+" (userID INT PRIMARY KEY, Nombre VARCHAR(10), valor INT);";
		
		try{
			// Requires AbrirBD first; until then the database is closed and nothing is created.
			if(database.isOpen()){
				database.execSQL(CrearTabla);
			}
		}catch(Exception e){
			
			Log.i(TAG, "Error al crear la Tabla"+ e);
			
			if(database.isOpen()){
				database.close();
			}
		}
		
	}

	public void AbrirBD() {
		try{
			if(database != null){
				if(!database.isOpen()){
					// Mode 0 is Context.MODE_PRIVATE. A failure is only logged, so database keeps
					// its previous value.
					database =  Context.openOrCreateDatabase(nombreBD, 0, null);
				}
			}else{
				database =  Context.openOrCreateDatabase(nombreBD, 0, null);
			}
		}catch(Exception e){
			Log.i(TAG, "Error al abrir o crear la base de datos"+ e);
		}
	}
	
	public void CerrarBD(){
		database.close();
	}
	
	public long AddNombre (String pNombreTabla, String pNombre, int pValor)
	{
		long Id = 0;
		
		if(database.isOpen()){
			ContentValues initialValues = new ContentValues();
			initialValues.put("Nombre", pNombre);
			initialValues.put("Valor", pValor);
			// SQLiteDatabase.insert returns -1 when the row is rejected, so callers see either -1
			// or 0 for no row.
			Id = database.insert(pNombreTabla, null, initialValues);
		}
		return Id;
	}
	
	public int UpdateNombre(String pNombreTabla, String pNombre, int pValor){
		int Cant = 0;
		if(database.isOpen()){
			ContentValues args = new ContentValues();
			args.put("Nombre", pNombre);
			args.put("Valor", pValor);
			// Matches rows by Nombre and writes the same name back, so only Valor changes. Returns
			// the number of rows changed, 0 if none match or the connection is closed.
			Cant = database.update(pNombreTabla, args, "Nombre=?", new String[] {pNombre});
		}
			return Cant;
	}
	
	
	/**
	 * Scans every row in Java instead of filtering in SQL. If several rows share the name, the
	 * last one read wins. Returns 0 when none match, on error, or when closed.
	 */
	public int ReadNombre(String pNombreTabla, String pNombre){
		int ValordevueltoSQL = 0;
		String valorSQL = "";
		Cursor C = null;
		try{
			if(database.isOpen()){
				C = database.query(pNombreTabla, new String [] {"Nombre", "Valor"},
						null, null, null, null, null);
			}
			if( C != null){
	 		
	 		int totalFilas = C.getCount();
	 		if(totalFilas > 0){
	 		if(C.moveToFirst()){
	 		
	 			for (int fila = 0; fila < totalFilas; fila++){
	 				
	 				valorSQL = C.getString(0).toString();
	 				
	 				if(valorSQL.compareTo(pNombre) == 0){
	 					ValordevueltoSQL = C.getInt(1);
	 					
	 				}
	 				
	 				C.moveToNext();
	 				
	 			}
	 		}}
	 		C.close();}
			 
		}catch(Exception e){
			Log.i(TAG, "Error al Leer la base de Datos"+ e);
		}
		
		return ValordevueltoSQL; 
	}
	
	
	/**
	 * Returns an open cursor over Nombre and Valor that the caller must close, or null when the
	 * connection is closed or the query fails.
	 */
	public Cursor ReadTabla(String pNombreTabla){
		
		Cursor C = null;
		try{
			if(database.isOpen()){
				C = database.query(pNombreTabla, new String [] {"Nombre", "Valor"},
						null, null, null, null, null);
			}
			 
		}catch(Exception e){
			Log.i(TAG, "Error al Leer la base de Datos"+ e);
		}
		
		return C; 
	}
	
	public int DeleteNombre(String pNombreTabla, String pNombre)
	{
		 int result = 0;
		 if(database.isOpen())
			result = database.delete(pNombreTabla, "Nombre=?", new String[] {pNombre});
		 return result;
	}
	
	public void DeleteTabla(String pNombreTabla){
		
		try{
			// The where clause "1" is true for every row, so all rows are deleted while the table
			// itself is kept.
			if(database.isOpen())
				database.delete(pNombreTabla, "1", null);
		}catch(Exception e){
			Log.i(TAG, "Error al Borrar la base de Datos"+ e);
		}
		
	}
	
}
