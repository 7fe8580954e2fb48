/*
 * Tests BaseDatos on a database named "Prueba", with the "Datos" table created before each test.
 * Checks the counts returned by add, read, update and delete, and the defaults of 0 or null that a
 * closed database gives.
 */
package brinelix.colours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseDatosTest {

	BaseDatos bd;

	@Before
	public void abrir() {
		bd = new BaseDatos(RuntimeEnvironment.getApplication(), "Prueba");
		bd.AbrirBD();
		bd.CrearTabla("Datos");
	}

	@Test
	public void aTableIsCreatedAndReadBack() {
		bd.AddNombre("Datos", "ADA", 500);
		bd.AddNombre("Datos", "ANA", 400);
		Cursor c = bd.ReadTabla("Datos");
		assertEquals(2, c.getCount());
		c.moveToFirst();
		assertEquals("ADA", c.getString(0));
		assertEquals(500, c.getInt(1));
		c.close();
		// DeleteNombre returns the number of rows removed, here 1.
		assertEquals(1, bd.DeleteNombre("Datos", "ADA"));
		bd.DeleteTabla("Datos");
		// After DeleteTabla, reading still works and finds zero rows.
		assertEquals(0, bd.ReadTabla("Datos").getCount());
	}

	@Test
	public void readNombreGivesTheLastRowWithThatNameAndZeroWhenNone() {
		bd.AddNombre("Datos", "Sonido", 1);
		bd.AddNombre("Datos", "Otro", 7);
		bd.AddNombre("Datos", "Sonido", 3);
		// With two "Sonido" rows, the last one added (3) is returned; an unknown name gives 0.
		assertEquals(3, bd.ReadNombre("Datos", "Sonido"));
		assertEquals(0, bd.ReadNombre("Datos", "Nadie"));
	}

	@Test
	public void updateNombreReturnsTheRowsItChanged() {
		bd.AddNombre("Datos", "Sonido", 1);
		bd.AddNombre("Datos", "Sonido", 2);
		// Both duplicate rows are updated, so 2 is returned.
		assertEquals(2, bd.UpdateNombre("Datos", "Sonido", 5));
		assertEquals(5, bd.ReadNombre("Datos", "Sonido"));
		assertEquals(0, bd.UpdateNombre("Datos", "Nadie", 5));
	}

	@Test
	public void aClosedDatabaseGivesTheDefaults() {
		bd.AddNombre("Datos", "Sonido", 1);
		bd.CerrarBD();
		// While closed, every call returns 0 or null instead of failing; after reopening, the
		// earlier row is still there.
		assertEquals(0, bd.AddNombre("Datos", "Sonido", 2));
		assertEquals(0, bd.UpdateNombre("Datos", "Sonido", 2));
		assertEquals(0, bd.ReadNombre("Datos", "Sonido"));
		assertNull(bd.ReadTabla("Datos"));
		assertEquals(0, bd.DeleteNombre("Datos", "Sonido"));
		bd.AbrirBD();
		assertEquals(1, bd.ReadNombre("Datos", "Sonido"));
	}
}
