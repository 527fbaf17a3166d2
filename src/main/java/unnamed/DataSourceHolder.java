/*
 * Abstract model base that holds a DataSource for its subclasses.
 */
package unnamed;

public abstract class DataSourceHolder
        extends BaseModel
        implements SizedModel
{

    protected DataSource dataSource;

}
