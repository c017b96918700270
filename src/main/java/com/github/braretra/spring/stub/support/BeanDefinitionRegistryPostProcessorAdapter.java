/*
 * Gives empty bodies for both registry post-processor callbacks, so subclasses override only the
 * phase they need.
 */
package com.github.braretra.spring.stub.support;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;

public class BeanDefinitionRegistryPostProcessorAdapter implements BeanDefinitionRegistryPostProcessor {

    /**
     * Spring calls this before postProcessBeanFactory, while bean definitions can still be added
     * or removed.
     */
    @Override
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {

    }

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {

    }
}
