/*
 * Parses sample server JSON with a plain Gson and checks that the models' enum and time fields
 * come out as expected, including defaults and unknown codes.
 */
package android.edu.business.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.edu.push.domain.PushMessage;
import android.network.resty.domain.ResultEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

/**
 * The models as Gson reads the server's JSON: enums by their numeric codes, times as epoch
 * milliseconds.
 */
public class DomainJsonTest {

    private final Gson gson = new Gson();

    @Test
    public void enumsAreReadFromTheirNumericCodes() {
        // eventType 2 must map to LEAVEEARLY, and the millisecond timestamp must stay an
        // unconverted long.
        Attendance attendance = gson.fromJson(
                "{\"eventName\":\"入校\",\"eventTime\":1536112345678,\"eventType\":2}",
                Attendance.class);
        assertSame(Attendance.Type.LEAVEEARLY, attendance.eventType);
        assertEquals(1536112345678L, attendance.eventTime);

        // A generic ResultEntity needs a TypeToken so Gson knows that result is a Student. The
        // gender code arrives as the string "2" yet still maps to FEMALE.
        ResultEntity<Student> entity = gson.fromJson(
                "{\"status\":0,\"msg\":\"\",\"result\":{\"studentID\":\"s1\",\"gender\":\"2\"}}",
                new TypeToken<ResultEntity<Student>>() { }.getType());
        assertTrue(entity.isOK());
        assertSame(Gender.FEMALE, entity.result.gender);

        assertSame(PushMessage.Action.MESSAGE_SIGN_OUT, gson.fromJson("{\"action\":406}", PushMessage.class).action);
    }

    @Test
    public void aMissingFieldKeepsTheDefaultAndAnUnknownCodeReadsAsNull() {
        // With eventType absent the model's NORMAL default survives, and a missing gender stays
        // MALE.
        Attendance attendance = gson.fromJson("{\"eventName\":\"离校\"}", Attendance.class);
        assertSame(Attendance.Type.NORMAL, attendance.eventType);
        assertSame(Gender.MALE, gson.fromJson("{\"studentID\":\"s1\"}", Student.class).gender);

        // Codes 9 and 0 match no constant, so the field reads as null rather than raising an
        // error.
        assertNull(gson.fromJson("{\"eventType\":9}", Attendance.class).eventType);
        assertNull(gson.fromJson("{\"gender\":0}", Student.class).gender);
    }
}
