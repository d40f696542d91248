/*
 * Runs the library end to end on an in-memory HSQLDB database. A mapping held in a string defines
 * a map-based Task entity whose subtasks list is stored by parent and position, and one
 * transaction saves a parent that cascades to three subtasks. Two Criteria queries then use the
 * typed expressions and OrderByListIndex. Last, a self-referencing foreign key from the ER model
 * becomes DDL, which runs on the session's connection.
 */
package org.orm.example;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;
import org.hibernate.criterion.Order;
import org.hibernate.dialect.HSQLDialect;
import org.orm.PersistentManager;
import org.orm.criteria.IntegerExpression;
import org.orm.criteria.OrderByListIndex;
import org.orm.criteria.StringExpression;
import org.orm.ermodel.ERForeignKey;
import org.orm.ermodel.ERModel;
import org.orm.ertodb.DDLGenerator;
import org.orm.ertodb.ForeignKeyDDLGenerator;

/**
 * A caller of the library on an in-memory HSQLDB: a task and its list of subtasks are saved through
 * Hibernate, queried with typed expressions and in list order, and a foreign key built from the ER
 * model is added to the task table.
 */
public class Example {

    /**
     * The class has an entity-name and no Java class, so Hibernate handles Task rows as maps; pos
     * keeps each subtask's place in its parent's list, and parent_id names that parent.
     */
    private static final String MAPPING = "<?xml version=\"1.0\"?>\n"
            + "<!DOCTYPE hibernate-mapping PUBLIC \"-//Hibernate/Hibernate Mapping DTD 3.0//EN\" \"http://www.hibernate.org/dtd/hibernate-mapping-3.0.dtd\">\n"
            + "<hibernate-mapping><class entity-name=\"Task\" table=\"task\">"
            + "<id name=\"id\" type=\"long\"><generator class=\"assigned\"/></id>"
            + "<property name=\"title\" type=\"string\"/><property name=\"hours\" type=\"integer\"/>"
            + "<property name=\"blockedBy\" column=\"blocked_by\" type=\"long\"/>"
            + "<list name=\"subtasks\" cascade=\"all\"><key column=\"parent_id\"/><list-index column=\"pos\"/>"
            + "<one-to-many entity-name=\"Task\"/></list></class></hibernate-mapping>";

    public static void main(String[] args) throws Exception {
        Configuration cfg = new Configuration().setProperty(Environment.DIALECT, HSQLDialect.class.getName())
                .setProperty(Environment.DRIVER, "org.hsqldb.jdbc.JDBCDriver").setProperty(Environment.URL, "jdbc:hsqldb:mem:example")
                .setProperty(Environment.USER, "sa").setProperty(Environment.HBM2DDL_AUTO, "create")
                .addInputStream(new ByteArrayInputStream(MAPPING.getBytes("UTF-8")));
        PersistentManager manager = new PersistentManager(cfg);
        SessionFactory factory = cfg.buildSessionFactory();
        Session session = factory.openSession();

        Transaction tx = session.beginTransaction();
        List<Map<String, Object>> subtasks = new ArrayList<Map<String, Object>>();
        subtasks.add(task(2, "write docs", 3, null));
        subtasks.add(task(3, "fix bugs", 8, null));
        // Blocked by fix bugs, id 3, which exists, so the foreign key added at the end holds for
        // this row.
        subtasks.add(task(4, "tag version", 1, 3L));
        Map<String, Object> release = task(1, "release", 12, null);
        release.put("subtasks", subtasks);
        // cascade all saves the three subtasks too, writing parent_id 1 and pos 0, 1 and 2 in list
        // order.
        session.save("Task", release);
        tx.commit();

        Criteria query = session.createCriteria("Task").addOrder(Order.asc("title"));
        // Adds title <> release through not(), then hours >= 3 on the same query: write docs (3)
        // and fix bugs (8) pass and tag version (1) fails, so the output is fix bugs, then write
        // docs.
        new StringExpression("title", query).not().eq("release");
        new IntegerExpression("hours", query).ge(3);
        print("Tasks other than release of 3 hours or more:", query.list());

        Criteria ordered = session.createCriteria("Task");
        new StringExpression("title", ordered).ne("release");
        // release has no parent or position, and the ne above leaves it out; the rest come back in
        // list order: write docs, fix bugs, tag version.
        ordered.addOrder(new OrderByListIndex(manager, "Task", "subtasks", true));
        print("Subtasks of release in list order:", ordered.list());

        ERForeignKey blockedBy = new ERForeignKey(new ERModel(1), "fk_task_blocked_by", null, "task", new String[] { "blocked_by" },
                null, "task", new String[] { "id" }, null, "set null");
        // false asks for lower-case keywords, and set null, given as the delete action, gives an
        // on delete set null clause.
        String ddl = new ForeignKeyDDLGenerator(new DDLGenerator(false)).generateDDL(blockedBy, new HSQLDialect());
        session.doWork(connection -> connection.createStatement().execute(ddl));
        System.out.println("Executed: " + ddl);
        session.close();
        factory.close();
    }

    /**
     * The keys are the mapped property names; the id is set here because the mapping's generator
     * is assigned.
     */
    private static Map<String, Object> task(long id, String title, int hours, Long blockedBy) {
        Map<String, Object> task = new HashMap<String, Object>();
        task.put("id", id);
        task.put("title", title);
        task.put("hours", hours);
        task.put("blockedBy", blockedBy);
        return task;
    }

    private static void print(String heading, List<?> tasks) {
        System.out.println(heading);
        for (Object row : tasks) {
            Map<?, ?> task = (Map<?, ?>) row;
            System.out.println("  " + task.get("title") + " (" + task.get("hours") + " h)");
        }
    }
}
