/*
 * Inflates the options layout alone, with no activity, and checks that each id the menu code looks
 * up exists with the widget type it is used as. A missing id fails too, because null is an
 * instance of no type.
 */
package brinelix.colours;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpcionesLayoutTest {

	@Test
	public void inflatesEveryViewTheCodeLooksUp() {
		// With a null parent, inflate returns the layout's root view unattached.
		View opciones = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.opciones, null);
		assertTrue(opciones.findViewById(R.id.textViewOpciones) instanceof TextView);
		assertTrue(opciones.findViewById(R.id.textviewAprobado) instanceof TextView);
		assertTrue(opciones.findViewById(R.id.buttonCreditos) instanceof Button);
		assertTrue(opciones.findViewById(R.id.ButtonCerrar) instanceof Button);
		int[] switches = {R.id.SwitchMusica, R.id.SwitchSonido, R.id.switchVibracion, R.id.switchDaltonicos, R.id.switchAutologin};
		for (int id : switches)
			assertTrue(opciones.findViewById(id) instanceof Switch);
	}
}
