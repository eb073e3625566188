package solnono.recharge.solnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void storesAServiceAndReadsItBackByItsRowId() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        long id = db.insertdata("~/img/gas.png", "0", "GAS");

        PinCheck.ServicespBean stored = db.getallservice(id);
        assertEquals("GAS", stored.getName());
        assertEquals("0", stored.getStatus());
        assertEquals("~/img/gas.png", stored.getIMG());
        assertNull(db.getallservice(id + 1).getName());
        assertEquals(1, db.getallunknwuncustomerhistory().size());
    }
}
