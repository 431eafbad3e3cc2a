/*
 * Keeps a TrainingRepository with two holders, loading and profiles, which start without a value;
 * no method here fills them, so outside code must set them.
 */
package app.training.viewmodel;

import b1.t.c.j;

import training.domain.mapper.TrainingRepository;

import app.training.data.model.PreClassTraining;

import x0.n.e0;
import x0.n.r0;

public final class ProfileViewModel extends r0 {
    public final TrainingRepository repository;
    public final e0<Boolean> loading = new e0<>();
    public final e0<PreClassTraining> profiles = new e0<>();

    public ProfileViewModel(TrainingRepository repository) {
        j.e(repository, "repository");
        this.repository = repository;
    }
}
