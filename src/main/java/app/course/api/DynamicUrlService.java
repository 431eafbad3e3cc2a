package app.course.api;

import b1.q.d;

import c1.m0;

import g1.h0.f;
import g1.h0.y;

public interface DynamicUrlService {
    @f
    Object fetchByUrl(@y String url, d<? super m0> continuation);
}
