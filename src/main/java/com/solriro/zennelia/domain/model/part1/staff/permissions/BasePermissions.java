package com.solriro.zennelia.domain.model.part1.staff.permissions;

/**
 * The permission at a path, of one type; the subclasses add its value.
 */
public abstract class BasePermissions implements IPermissions {

    private Path path;
    private IPermissions.Type type;

    public BasePermissions(Path path, IPermissions.Type type) {
        this.path = path;
        this.type = type;
    }

    @Override
    public Path getPath() {
        return path;
    }

    @Override
    public IPermissions.Type getType() {
        return type;
    }
}
