/*
 * Fills an in-memory H2 table with two rows and checks that ResultSetUtil.toObject turns the
 * current row into a Person with id and name set.
 */
package cn.galrizo.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class ResultSetUtilTest {

    public static class Person {
        /**
         * Static, so it only names the table; the table has columns for id and name alone.
         */
        private static final String TABLE = "person";
        private Integer id;
        private String name;
    }

    @Test
    void toObjectMapsEachRowByColumnPosition() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:person");
             Statement statement = connection.createStatement()) {
            statement.execute("CREATE TABLE " + Person.TABLE + " (id INT, name VARCHAR(20))");
            statement.execute("INSERT INTO person VALUES (1, 'Alice'), (2, 'Bob')");
            // The select lists id then name, the same order as Person's instance fields.
            ResultSet rs = statement.executeQuery("SELECT id, name FROM person ORDER BY id");

            // toObject reads the row under the cursor, so next must come before each call; ORDER
            // BY id makes Alice the first row.
            assertTrue(rs.next());
            Person alice = ResultSetUtil.toObject(Person.class, rs);
            assertTrue(rs.next());
            Person bob = ResultSetUtil.toObject(Person.class, rs);

            assertEquals(1, alice.id);
            assertEquals("Alice", alice.name);
            assertEquals(2, bob.id);
            assertEquals("Bob", bob.name);
        }
    }
}
