/*
 * Tests the typed expressions, CollectionExpression and OrderByListIndex by running real queries.
 * Schema and data are created once for the class from a mapping resource, and each test gets its
 * own session. names() projects the name column, applies a restriction and sorts by name, so each
 * assertion compares a plain alphabetical list.
 */
package org.orm.criteria;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.dialect.HSQLDialect;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.orm.PersistentManager;

/**
 * Runs the expressions through Hibernate 4.3 on an in-memory HSQLDB: department "sales" lists
 * carol, alice and bob in that order, department "lab" lists nobody.
 */
public class CriteriaTest {

    private static SessionFactory factory;
    private static PersistentManager manager;
    private Session session;

    @BeforeClass
    public static void createData() {
        Configuration cfg = new Configuration().setProperty(Environment.DIALECT, HSQLDialect.class.getName())
                .setProperty(Environment.URL, "jdbc:hsqldb:mem:criteria").setProperty(Environment.USER, "sa")
                .setProperty(Environment.HBM2DDL_AUTO, "create").addResource("org/orm/criteria/company.hbm.xml");
        // Built from the same Configuration as the factory, for the OrderByListIndex tests.
        manager = new PersistentManager(cfg);
        factory = cfg.buildSessionFactory();
        Session s = factory.openSession();
        Transaction tx = s.beginTransaction();
        // Saved in the list order carol, alice, bob, so their list indexes are 0, 1, 2 while their
        // ids are 3, 1, 2; index order thus differs from both id order and name order.
        List<Map<String, Object>> emps = new ArrayList<Map<String, Object>>();
        emps.add(emp(3, "carol", 'A', 50, 6000, 5.0f, 2.5, "2019-03-15", "10:00:00"));
        emps.add(emp(1, "alice", 'A', 30, 5000, 4.5f, 1.5, "2020-01-10", "08:00:00"));
        emps.add(emp(2, "bob", 'B', 40, 4000, 3.0f, 0.5, "2021-06-01", "09:00:00"));
        s.save("Dept", dept(1, "sales", emps));
        // lab has an empty list, the case that isEmpty and sizeEq are checked against.
        s.save("Dept", dept(2, "lab", new ArrayList<Map<String, Object>>()));
        tx.commit();
        s.close();
    }

    private static Map<String, Object> dept(long id, String name, List<Map<String, Object>> emps) {
        Map<String, Object> dept = new HashMap<String, Object>();
        dept.put("id", id);
        dept.put("name", name);
        dept.put("emps", emps);
        return dept;
    }

    private static Map<String, Object> emp(long id, String name, char grade, int age, int salary, float rating,
            double bonus, String hired, String starts) {
        Map<String, Object> emp = new HashMap<String, Object>();
        emp.put("id", id);
        emp.put("name", name);
        emp.put("grade", grade);
        // Boxed as Short, the type that ShortExpression compares age with.
        emp.put("age", (short) age);
        emp.put("salary", salary);
        // Badges 6000000001 to 6000000003 lie beyond the int range, so the long expression is
        // checked with values an int cannot hold.
        emp.put("badge", 6000000000L + id);
        emp.put("rating", rating);
        emp.put("bonus", bonus);
        emp.put("hired", Date.valueOf(hired));
        emp.put("starts", Time.valueOf(starts));
        return emp;
    }

    @Before
    public void openSession() {
        session = factory.openSession();
    }

    @After
    public void closeSession() {
        session.close();
    }

    /** The names of the entity's rows that pass the restriction, sorted. */
    private List<?> names(String entityName, Consumer<Criteria> restrict) {
        // The projection makes list() return names rather than row maps.
        Criteria criteria = session.createCriteria(entityName).setProjection(Projections.property("name"));
        restrict.accept(criteria);
        return criteria.addOrder(Order.asc("name")).list();
    }

    @Test
    public void eachTypedExpressionRestrictsNegated() {
        // Each line negates one criterion; for example, like %o% matches carol and bob, so only
        // alice remains.
        assertEquals(asList("alice"), names("Emp", c -> new StringExpression("name", c).not().like("%o%")));
        assertEquals(asList("bob"), names("Emp", c -> new CharacterExpression("grade", c).not().eq('A')));
        // not lt 40 keeps ages 40 and 50, so bob's 40 is on the kept side.
        assertEquals(asList("bob", "carol"), names("Emp", c -> new ShortExpression("age", c).not().lt((short) 40)));
        // between is inclusive, so negating it drops 4000 and 5000 and keeps only carol's 6000.
        assertEquals(asList("carol"), names("Emp", c -> new IntegerExpression("salary", c).not().between(4000, 5000)));
        assertEquals(asList("bob"), names("Emp", c -> new LongExpression("badge", c).not().in(new long[] { 6000000001L, 6000000003L })));
        // alice's 4.5 meets ge, so the negation drops it and leaves bob's 3.0.
        assertEquals(asList("bob"), names("Emp", c -> new FloatExpression("rating", c).not().ge(4.5f)));
        assertEquals(asList("alice", "carol"), names("Emp", c -> new DoubleExpression("bonus", c).not().lt(1.0)));
        assertEquals(asList("alice", "bob"), names("Emp", c -> new DateExpression("hired", c).not().lt(Date.valueOf("2020-01-01"))));
        assertEquals(asList("alice", "carol"), names("Emp", c -> new TimeExpression("starts", c).not().eq(Time.valueOf("09:00:00"))));
    }

    @Test
    public void notNegatesOnlyTheNextCriterionAndTwiceCancels() {
        assertEquals(asList("alice", "carol"), names("Emp", c -> {
            IntegerExpression salary = new IntegerExpression("salary", c);
            // The not applies to eq only, and ge 5000 stays plain, so alice 5000 and carol 6000
            // pass; had it carried over, salary < 5000 and not 4000 would match nobody.
            salary.not().eq(4000);
            salary.ge(5000);
        }));
        // Two not() calls are expected to leave eq plain, which matches bob's 4000.
        assertEquals(asList("bob"), names("Emp", c -> new IntegerExpression("salary", c).not().not().eq(4000)));
    }

    @Test
    public void expressionOnDetachedCriteriaRestrictsItsQuery() {
        DetachedCriteria detached = DetachedCriteria.forEntityName("Emp").setProjection(Projections.property("name"));
        // The criterion goes into the detached query, which gets a session and its sort only when
        // it runs.
        new StringExpression("name", detached).not().eq("bob");
        assertEquals(asList("alice", "carol"), detached.getExecutableCriteria(session).addOrder(Order.asc("name")).list());
    }

    @Test
    public void collectionExpressionRestrictsOnSizeAndEmptiness() {
        // sales holds three employees and lab none.
        assertEquals(asList("sales"), names("Dept", c -> new CollectionExpression("emps", c).sizeEq(3)));
        assertEquals(asList("lab"), names("Dept", c -> new CollectionExpression("emps", c).isEmpty()));
        assertEquals(asList("sales"), names("Dept", c -> new CollectionExpression("emps", c).isNotEmpty()));
    }

    private List<?> namesInListOrder(OrderByListIndex order) {
        // No name sort here, so the order comes from the list index alone.
        return session.createCriteria("Emp").setProjection(Projections.property("name")).addOrder(order).list();
    }

    @Test
    public void orderByListIndexFollowsTheListInEitherDirection() {
        assertEquals(asList("carol", "alice", "bob"), namesInListOrder(new OrderByListIndex(manager, "Dept", "emps", true)));
        // false reverses the list order.
        assertEquals(asList("bob", "alice", "carol"), namesInListOrder(new OrderByListIndex(manager, "Dept", "emps", false)));
    }

    @Test
    public void orderByListIndexRejectsWhatIsNotAMappedList() {
        // The exact HibernateException messages are checked, for an unknown entity and for a
        // property that is not a list.
        assertEquals("Invalid entity name :Nobody", assertThrows(HibernateException.class,
                () -> namesInListOrder(new OrderByListIndex(manager, "Nobody", "emps", true))).getMessage());
        assertEquals("Property not a list", assertThrows(HibernateException.class,
                () -> namesInListOrder(new OrderByListIndex(manager, "Dept", "name", true))).getMessage());
    }

}
