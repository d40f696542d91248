package org.orm;

import org.hibernate.cfg.Configuration;

/**
 * Holds the Hibernate configuration of a persistent unit.
 */
public class PersistentManager {

    /**
     * Kept as passed, not copied, so later changes to the configuration are seen here.
     */
    private final Configuration _configuration;

    public PersistentManager(Configuration configuration) {
        _configuration = configuration;
    }

    public Configuration getConfiguration() {
        return _configuration;
    }

}
