/*
 * Builds a greenDAO schema of five entities and generates the DAO layer for them into the
 * directory named by args[0], so main throws when no argument is given. Three entities are keyed
 * by the long question id syjc_id, which means a collected or wrong question has at most one row
 * and can be loaded or deleted by that id. The other two take a generated id. The version number
 * passed to Schema is the database version the generated DaoMaster works with.
 */
import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

/**
 * greenDAO schema: writes DaoMaster, DaoSession and the DAOs into the folder given as the first
 * argument. The entity classes are hand-written in the app's entity package.
 */
public class DaoSchema {
    public static void main(String[] args) throws Exception {
        Schema schema = new Schema(1, "com.zenreria.app.syjcproject.entity");
        schema.setDefaultJavaPackageDao("com.zenreria.app.syjcproject.greendao");

        Entity exam = entity(schema, "SyjcExam");
        // syjc_id is the primary key here, so a question's row is found by its question id; the
        // separate id column is a plain not-null int.
        exam.addLongProperty("syjc_id").primaryKey();
        exam.addIntProperty("id").notNull();
        exam.addStringProperty("content");
        exam.addStringProperty("option");
        exam.addStringProperty("analysis");
        exam.addStringProperty("reference_answer");
        exam.addIntProperty("kind").notNull();
        exam.addIntProperty("course").notNull();
        exam.addStringProperty("note");
        exam.addIntProperty("number_exercises").notNull();
        exam.addStringProperty("dense_volume_type");

        Entity collect = entity(schema, "CollectBean");
        collect.addLongProperty("syjc_id").primaryKey();
        collect.addStringProperty("content");
        collect.addStringProperty("option");
        collect.addStringProperty("analysis");
        collect.addStringProperty("reference_answer");
        collect.addIntProperty("kind").notNull();
        collect.addIntProperty("course").notNull();

        Entity error = entity(schema, "ErrorBean");
        error.addLongProperty("syjc_id").primaryKey();
        error.addIntProperty("course").notNull();

        Entity location = entity(schema, "DoLocation");
        // addIdProperty gives this entity a generated Long primary key, unlike the three question
        // entities keyed by syjc_id.
        location.addIdProperty();
        location.addIntProperty("level").notNull();
        location.addIntProperty("kind").notNull();
        location.addIntProperty("position").notNull();

        Entity days = entity(schema, "DaysOfStudy");
        days.addIdProperty();
        days.addStringProperty("days");

        new DaoGenerator().generateAll(schema, args[0]);
    }

    private static Entity entity(Schema schema, String name) {
        Entity entity = schema.addEntity(name);
        // Every entity is created through this helper, so none gets a generated entity class and
        // the hand-written classes must match the properties declared above.
        entity.setSkipGeneration(true);
        return entity;
    }
}
